/*
 * Holds the premium screen state as LiveData, a premium flag starting false and a price text
 * starting empty, and turns the buy and close clicks into events. The events go through the
 * injected dispatcher to a PremiumViewModel.Events listener.
 */
package quadalin.lovechat.feature.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails
import quadalin.arch.mvvm.dispatcher.EventDispatcherOwner
import livedata.ext.asLiveData
import quadalin.arch.mvvm.MvvmViewModel
import quadalin.arch.mvvm.dispatcher.EventsDispatcher

class PremiumViewModel(
    override val eventsDispatcher: EventsDispatcher<Events>
) : MvvmViewModel(), EventDispatcherOwner<PremiumViewModel.Events> {

    private val _premiumFlag = MutableLiveData(false)
    val premiumFlag: LiveData<Boolean> = _premiumFlag.asLiveData()

    private val _priceText = MutableLiveData("")
    val priceText: LiveData<String> = _priceText.asLiveData()

    /**
     * Assigning null clears the field but keeps the last price text, because the LiveData is only
     * written for a non-null SKU.
     */
    var selectedSku: SkuDetails? = null
        set(value) {
            field = value
            value?.let {
                _priceText.value = it.price
            }
        }

    fun setPremium(state: Boolean) {
        _premiumFlag.value = state
    }

    fun onActionClick() {
        // Hands the dispatcher a lambda that calls onBuy on the Events listener.
        eventsDispatcher.dispatchEvent { onBuy() }
    }

    fun onIconClick() {
        eventsDispatcher.dispatchEvent { onClose() }
    }

    interface Events {

        fun onBuy()

        fun onClose()
    }
}
