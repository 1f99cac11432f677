#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources):
# AAR classes onto the class path, aapt v1 over the app's and the AARs' res, R classes, Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/app-res" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. Unzip each AAR; its classes go straight into target/classes.
for a in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"

# 2. aapt v1 dialect fixes for the AARs' res; app res copied, navigation graphs moved to res/xml.
cp -r src/main/res "$T/app-res"
python3 - "$T" <<'EOF'
import os, re, sys, glob, shutil
T = sys.argv[1]
def api(q):
    m = re.search(r'-v(\d+)$', q)
    return int(m.group(1)) if m else 0
for res in glob.glob(T + '/aar-x/*/res'):
    for q in os.listdir(res):
        if api(q) >= 30: shutil.rmtree(os.path.join(res, q))
    files = glob.glob(res + '/*/*.xml')
    macros = {}
    for f in files:
        if '/values' in f:
            for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[n] = v
    for f in files:
        s = open(f, encoding='utf-8').read(); o = s
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        if '/values' in f:
            s = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', s)
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)
        else:
            s = s.replace('"@id/', '"@+id/')
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        if s != o: open(f, 'w', encoding='utf-8').write(s)
app = T + '/app-res'
if os.path.isdir(app + '/navigation'):
    os.makedirs(app + '/xml', exist_ok=True)
    for f in glob.glob(app + '/navigation/*.xml'):
        shutil.move(f, app + '/xml/' + os.path.basename(f))
    os.rmdir(app + '/navigation')
for f in glob.glob(app + '/*/*.xml'):
    s = open(f, encoding='utf-8').read(); o = s.replace('@navigation/', '@xml/')
    if '/values' not in f: o = o.replace('"@id/', '"@+id/')
    if o != s: open(f, 'w', encoding='utf-8').write(o)
EOF

# 3. aapt: app res first (highest priority), then every AAR's res.
args=()
for r in "$T"/aar-x/*/res; do args+=(-S "$r"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S "$T/app-res" "${args[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T"

# 4. Each library's R from its own R.txt with the app's ids; the graphs' ids as R.navigation.
python3 - "$T" <<'EOF'
import os, re, sys, glob
T = sys.argv[1]
ids = {}
for l in open(T + '/R.txt'):
    t, typ, name, val = l.rstrip('\n').split(' ', 3)
    ids[(typ, name)] = (t, val)
def java(pkg, entries):
    out = ['package %s;\n\npublic final class R {' % pkg]
    for typ in sorted(entries):
        out.append('  public static final class %s {' % typ)
        for name in entries[typ]:
            t, val = ids[(typ, name)]
            out.append('    public static final %s %s = %s;' % (t, name, val.replace('{', 'new int[] {') if t == 'int[]' else val))
        out.append('  }')
    out.append('}\n')
    return '\n'.join(out)
pkgs = {}
for d in sorted(glob.glob(T + '/aar-x/*')):
    rt, man = d + '/R.txt', d + '/AndroidManifest.xml'
    if not (os.path.isfile(rt) and os.path.isfile(man)): continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    entries = pkgs.setdefault(pkg, {})
    for l in open(rt):
        p = l.split()
        if len(p) >= 3 and (p[1], p[2]) in ids and p[2] not in entries.get(p[1], []): entries.setdefault(p[1], []).append(p[2])
for pkg, entries in pkgs.items():
    if not entries or pkg == 'ua.welvador.likari': continue
    path = T + '/generated-sources/r/' + pkg.replace('.', '/')
    os.makedirs(path, exist_ok=True)
    open(path + '/R.java', 'w').write(java(pkg, entries))
app = T + '/generated-sources/r/ua/welvador/likari/R.java'
graphs = [os.path.basename(f)[:-4] for f in glob.glob('src/main/res/navigation/*.xml')]
if graphs:
    s = open(app).read().rstrip()
    nav = '    public static final class navigation {\n' + ''.join(
        '        public static final int %s = %s;\n' % (g, ids[('xml', g)][1]) for g in graphs) + '    }\n'
    open(app, 'w').write(s[:-1] + nav + '}\n')
EOF

# 5. Robolectric reads the manifest and the resource APK through this file.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=ua.welvador.likari
EOF
