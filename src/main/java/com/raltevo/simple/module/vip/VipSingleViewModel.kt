/*
 * Holds the state of the single-purchase VIP screen and turns actions passed to handleIntent into
 * VipEvent values on one StateFlow that the screen collects. Opening the screen shows loading,
 * then either runs VipSingleInitCoroutine or loads the product from the network, falling back to a
 * bundled asset. A loaded product becomes selectedProduct, which later back and pay actions read.
 * Both jobs run in viewModelScope and are cancelled in onCleared.
 */
package com.raltevo.simple.module.vip

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.phototranslate.photo.R
import com.raltevo.simple.AmountUtils
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppSettings2
import com.raltevo.simple.CountDownNetAdapter
import com.raltevo.simple.ExitDialogState
import com.raltevo.simple.GsonToastUtils
import com.raltevo.simple.PreferentialBeanSpHolder
import com.raltevo.simple.SingleItemNetAdapter
import com.raltevo.simple.VipSingleInitCoroutine
import com.raltevo.simple.bean.ProductItemBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

// 单次购买
class VipSingleViewModel(app: Application) : AndroidViewModel(app) {
    var selectedProduct: ProductItemBean? = null
    private var productInfoJob: Job? = null
    private var payJob: Job? = null
    private var productRequester = SingleItemNetAdapter()

    /**
     * A StateFlow must always hold a value, so it starts with a toast event; each later assignment
     * replaces the current event for every collector.
     */
    private val mutableUiState = MutableStateFlow<VipEvent>(VipEvent.ShowToastEvent(""))
    val uiState: StateFlow<VipEvent> = mutableUiState.asStateFlow()

    // 1 为支付宝
    var payType: Int = 1
    var service = CountDownNetAdapter()

    var source = ""

    fun handleIntent(intent: VipAction) {
        when (intent) {
            is VipAction.EmptyAction -> {
                mutableUiState.value = VipEvent.ShowLoading(true)
                // When canPurchase is true, the init coroutine runs instead of requestProductInfo,
                // and its job is kept in payJob so onCleared can cancel it.
                if (AppSettings2.instance.canPurchase()) {
                    payJob = viewModelScope.launch {
                        VipSingleInitCoroutine(this@VipSingleViewModel).init()
                    }
                } else {
                    requestProductInfo()
                }
            }

            is VipAction.PayWaysSelectedAction -> {
                payType = intent.ways
            }

            is VipAction.BackAction -> {
                // While the exit offer applies, leaving first shows it.
                mutableUiState.value = if (selectedProduct != null && ExitDialogState.shouldShow()) {
                    // The exit dialog is handed the selected product, so until a product has
                    // loaded, back dismisses directly.
                    VipEvent.ShowExitDialogEvent()
                } else {
                    VipEvent.DismissEvent.INSTANCE
                }
            }

            is VipAction.PayClickAction -> {
                // A payType of 1 selects Alipay and the product's id, and any other value selects
                // WeChat and its wechatItemId; for example, payType 2 gives pay_type_wx with
                // wechatItemId.
                val payWay =
                    if (payType == 1) "pay_type_alipay" else "pay_type_wx"
                // Without a selected product, a pay click emits nothing.
                selectedProduct?.let {
                    val itemId = if (payType == 1) {
                        it.id.toString()
                    } else {
                        it.wechatItemId.toString()
                    }
                    // The price carried by the event is totalFee passed through
                    // AmountUtils.centsToAmount.
                    mutableUiState.value =
                        VipEvent.DoPayEvent(
                            payWay, itemId, AmountUtils.centsToAmount(
                                it.totalFee.toString()
                            ).also { price -> source = price },
                        )
                }
            }
        }
    }

    /**
     * Both the network and asset paths end here: loading is hidden, the product is recorded and
     * stored as JSON under PreferentialBean, then the screen texts are emitted. Missing
     * extraConfig parts become empty strings, and pay ways are always reported as hidden.
     */
    private fun onProductLoaded(vm: VipSingleViewModel, productBean: ProductItemBean) {
        vm.mutableUiState.value = VipEvent.ShowLoading(false)
        vm.selectedProduct = productBean
        PreferentialBeanSpHolder.INSTANCE.putString("PreferentialBean", GsonToastUtils.toJson2(productBean))
        val title = productBean.extraConfig?.description?.title ?: ""
        val content = productBean.extraConfig?.text ?: ""
        val buttonText = productBean.extraConfig?.button?.text ?: ""
        val buttonRightHint = productBean.extraConfig?.button?.script ?: ""
        vm.mutableUiState.value =
            VipEvent.OnRequestItemSuccessEvent(
                title,
                content,
                buttonText,
                buttonRightHint,
                false,
            )
    }

    fun requestProductInfo() {
        productInfoJob = viewModelScope.launch {
            // The first lambda receives the network product, and the second runs when the request
            // fails, falling back to the bundled copy.
            productRequester.request({
                it.toString()
                onProductLoaded(this@VipSingleViewModel, it)
            }, {
                // 使用本地预存的数据
                val content = try {
                    // The asset is read in 4096-byte chunks until read reports no more bytes; an
                    // IOException is printed and replaced by empty content.
                    ByteArrayOutputStream().use { outputStream ->
                        BufferedInputStream(AppContext.context.assets.open("vip_single_product_item.json")).use { inputStream ->
                            val buffer = ByteArray(4096)
                            while (true) {
                                val read = inputStream.read(buffer)
                                if (read <= 0) {
                                    break
                                }
                                outputStream.write(buffer, 0, read)
                            }
                            outputStream.flush()
                            outputStream.toString()
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                }
                var productItemBean: ProductItemBean? = null
                try {
                    val type = object : TypeToken<ProductItemBean>() {}.type
                    productItemBean = Gson().fromJson(content, type)
                } catch (e: JSONException) {
                    e.message
                }
                // When no bean could be built, loading is hidden and a network error toast is
                // shown instead of the product.
                if (productItemBean != null) {
                    onProductLoaded(this@VipSingleViewModel, productItemBean)
                } else {
                    mutableUiState.value = VipEvent.ShowLoading(false)
                    mutableUiState.value =
                        VipEvent.ShowToastEvent(
                            AppContext.getString(R.string.ts_main_net_error)
                        )
                }
            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling both jobs keeps a pending request or init coroutine from emitting after the
        // view model is cleared.
        productInfoJob?.cancel()
        payJob?.cancel()
    }
}
