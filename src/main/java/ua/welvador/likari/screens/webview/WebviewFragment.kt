/*
 * Shows a web page in a WebView, taking its URL and toolbar title from the navigation arguments.
 * onViewCreated sets up the WebView settings, installs a custom WebViewClient and a plain
 * WebChromeClient, then loads the URL. The client intercepts every navigation the page starts.
 * Links with an http-prefixed scheme open in an external ACTION_VIEW activity, mailto links open
 * an e-mail chooser, and all other schemes are dropped.
 */
package ua.welvador.likari.screens.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.MailTo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.FragmentWebviewBinding
import ua.welvador.likari.delegates.ToolbarDelegate

class WebviewFragment : BaseFragment<MainActivity>() {

    private var _binding: FragmentWebviewBinding? = null
    private val binding get() = _binding!!
    private val args by navArgs<WebviewFragmentArgs>()

    /**
     * Kept in a field so onViewCreated can set the title from the arguments.
     */
    private val delegate = ToolbarDelegate(this, R.string.menu_support)

    override val delegates by lazy {
        super.delegates.apply {
            add(delegate)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty URL asks the activity to go back.
        if (args.url.isEmpty()) {
            requireActivity().onBackPressed()
        }

        with(binding) {
            delegate.setTitle(args.title)

            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT

            setupWebViewClient()
            webView.webChromeClient = WebChromeClient()
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            webView.loadUrl(args.url)
        }
    }

    private fun setupWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {
            // Web links open outside the app, mailto links open an e-mail chooser
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The request URL must have a scheme, or the !! throws.
                val scheme = request.url.scheme!!
                when {
                    // The prefix check matches both http and https.
                    scheme.startsWith("http") -> {
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        startActivity(intent)
                    }
                    scheme.startsWith("mailto") -> {
                        val mailTo = MailTo.parse(request.url.toString())
                        val intent = Intent(Intent.ACTION_SEND)
                        // A link like "mailto:?subject=Hi" has no recipient, so EXTRA_EMAIL is
                        // left out.
                        if (!mailTo.to.isNullOrEmpty()) {
                            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                        }
                        intent.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                        intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                        // With no cc in the link, the extra is stored as null.
                        intent.putExtra(Intent.EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
                        intent.type = "message/rfc822"
                        // Without an app that can handle the chooser, the e-mail action is
                        // silently skipped.
                        try {
                            view.context.startActivity(Intent.createChooser(intent, "email"))
                        } catch (ignored: ActivityNotFoundException) {
                        }
                    }
                }
                // Returning true for every URL means the WebView never follows a link itself, so
                // schemes not matched above go nowhere.
                return true
            }
        }
    }
}
