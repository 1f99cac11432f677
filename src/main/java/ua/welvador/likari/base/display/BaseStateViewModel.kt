package ua.welvador.likari.base.display

import androidx.lifecycle.MutableLiveData

abstract class BaseStateViewModel(): BaseViewModel() {
    /**
     * Assigning value must happen on the main thread, or LiveData throws.
     */
    var state = MutableLiveData<State<Payload>>()
    open fun setInitialState(){
        state.value = JustInitial
    }
}
