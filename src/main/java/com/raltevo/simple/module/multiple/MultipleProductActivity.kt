/*
 * onInit reads the source extra, wires the close and pay buttons, builds the agreement links and
 * the sliding light animation, then launches two coroutines. One hands setup to
 * MultipleProductInitCoroutine; the other loads the offer hours and the product list. The chosen
 * product lives in productItem, which the adapter shares: a row tap changes it and redraws every
 * row. ProductAdapter owns a countdown timer and a map from holder to product for that timer's
 * callback, and onDestroy stops both the timer and the animator.
 */
package com.raltevo.simple.module.multiple

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.phototranslate.photo.R
import com.raltevo.simple.AmountUtils
import com.raltevo.simple.ApiClient
import com.raltevo.simple.AppSettings2
import com.raltevo.simple.BaseActivity
import com.raltevo.simple.CountDownNetAdapter
import com.raltevo.simple.CountDownTimer
import com.raltevo.simple.ExitDialogState
import com.raltevo.simple.GsonToastUtils
import com.raltevo.simple.InitCountDownTimeCoroutine
import com.raltevo.simple.ItemPayWayBinding
import com.raltevo.simple.MultipleProductBinding
import com.raltevo.simple.MultipleProductInitCoroutine
import com.raltevo.simple.PayButtonClickHandler
import com.raltevo.simple.ScreenUtils
import com.raltevo.simple.TranslatorApi
import com.raltevo.simple.ViewExtKt
import com.raltevo.simple.bean.ProductItemBean
import com.raltevo.simple.startLightAnim
import kotlinx.coroutines.launch

/**
 * Multi-product purchase page, opened with the extra "fromSource" naming where the user came from:
 * the server's products with their prices and offer countdown, a pay way and the pay button.
 */
class MultipleProductActivity : BaseActivity<MultipleProductBinding>(R.layout.activity_multiple_product) {
    /** The product the user picked. */
    @JvmField
    var productItem: ProductItemBean? = null

    @JvmField
    var paymentTypeView: ItemPayWayBinding? = null

    @JvmField
    var priceText = ""

    @JvmField
    var productId = ""

    @JvmField
    var pageType = ""

    /**
     * The fromSource extra, or empty when the intent has none, so it is never null.
     */
    @JvmField
    var source = ""

    /**
     * Built but not started in onInit; onDestroy cancels it.
     */
    @JvmField
    var lightAnimator: ObjectAnimator? = null

    @JvmField
    val countDownService = CountDownNetAdapter()

    /**
     * The adapter holds this activity so it can read and set productItem.
     */
    private val adapter = ProductAdapter(this)

    override fun onInit(savedInstanceState: Bundle?) {
        source = intent.getStringExtra("fromSource") ?: ""
        paymentTypeView = binding.paymentTypeView
        binding.closeButton.setOnClickListener { finish() }
        binding.productList.layoutManager = LinearLayoutManager(this)
        binding.productList.adapter = adapter
        ViewExtKt.setClickListener(binding.payButton, 0, PayButtonClickHandler(this), 1)

        val subscription = getString(R.string.ts_subscription)
        val privacy = getString(R.string.ts_privacy_policy)
        // The agreement is formatted with both link words first; then each word is located in the
        // result so that its span covers exactly that word. Subscription takes the first match and
        // privacy takes the last.
        val agreement = getString(R.string.account_multiple_agreement, subscription, privacy)
        val text = SpannableString(agreement)
        val subscriptionStart = agreement.indexOf(subscription)
        val privacyStart = agreement.lastIndexOf(privacy)
        text.setSpan(SubscriptionClickListener(this), subscriptionStart, subscriptionStart + subscription.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(PrivacyPolicyClickListener(this), privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.agreementText.text = text
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()

        // Example: on a 1080 px wide screen at density 3, 26 dp is 78 px, so the light slides from
        // 0 to 1002 px in one second and repeats forever.
        lightAnimator = ObjectAnimator.ofFloat(
            binding.lightImage, "translationX", 0f, ScreenUtils.getScreenWidth(this) - ScreenUtils.dpToPx(26f).toFloat()
        ).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
        }

        // Both coroutines run independently on lifecycleScope and are cancelled when the activity
        // is destroyed.
        lifecycleScope.launch { MultipleProductInitCoroutine(this@MultipleProductActivity).run() }
        lifecycleScope.launch {
            val hours = InitCountDownTimeCoroutine(this@MultipleProductActivity).invoke()
            // Hours become milliseconds, for example 2 → 2 × 60 × 60 × 1000 = 7,200,000. The Long
            // literals keep the product in Long.
            ExitDialogState.setDialogLimitMillis(hours * 60L * 60L * 1000L)
            // An exception and an unsuccessful wrapper both turn into null, so a network failure
            // ends in the same toast as an empty list.
            val products = try {
                val wrapper = ApiClient.getInstance().retrofit.create(TranslatorApi::class.java).getAlipayItems()
                if (wrapper.isSuccessful) wrapper.result else null
            } catch (e: Exception) {
                null
            }
            if (products.isNullOrEmpty()) {
                GsonToastUtils.showLongToastRes(R.string.ts_main_net_error)
                return@launch
            }
            // The product the server marks selected is picked first.
            productItem = products.firstOrNull { it.extraConfig?.selected == true } ?: products[0]
            // productItem is set before setItems, so the first bind already marks the chosen row
            // as selected.
            adapter.setItems(products)
            // startTimer cancels any earlier timer before making a new one, so only one ever runs.
            adapter.startTimer()
            startLightAnim(this@MultipleProductActivity)
        }
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy, so no further ticks reach the rows of a
        // destroyed page.
        adapter.stopTimer()
        lightAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * A link in the agreement text, in the colour given (the accent colour when none is, mask bit 1).
     */
    abstract class LinkClickListener(color: String?, mask: Int) : ClickableSpan() {
        /**
         * Mask bit 1 forces the accent even when a colour is given. Example: mask 1 with "#FF0000"
         * gives "#2782FF"; mask 0 with "#FF0000" gives red; mask 0 with null gives "#2782FF".
         */
        private val color: String = if (mask and 1 != 0 || color == null) "#2782FF" else color

        override fun updateDrawState(ds: TextPaint) {
            // color must be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise
            // it throws IllegalArgumentException.
            ds.color = Color.parseColor(color)
            // super is not called, so the span takes only this colour and no underline.
            ds.isUnderlineText = false
        }
    }

    /** The rows of the product list, with the offer countdown of the rows that show it. */
    class ProductAdapter(private val activity: MultipleProductActivity) : RecyclerView.Adapter<ProductViewHolder>() {
        /**
         * setItems replaces this list as a whole.
         */
        private val items = ArrayList<ProductItemBean>()
        private var timer: CountDownTimer? = null

        /** Each shown holder with the product it was last bound with. */
        @JvmField
        val timerViewHolderMap = HashMap<ProductViewHolder, ProductItemBean>()

        /**
         * notifyDataSetChanged rebinds every visible row.
         */
        fun setItems(products: List<ProductItemBean>) {
            items.clear()
            items.addAll(products)
            notifyDataSetChanged()
        }

        fun startTimer() {
            timer?.cancel()
            // ProductTimerCallback receives the adapter, which lets it reach timerViewHolderMap on
            // each tick.
            timer = CountDownTimer(AppSettings2.instance.exitCountdownTarget(), 10L).also { it.setListener(ProductTimerCallback(this)) }
        }

        fun stopTimer() {
            // The timer is only cancelled here; a later startTimer cancels it again and replaces
            // it.
            timer?.cancel()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_multiple_product, parent, false)
            // Each holder gets a ProductItemView, which looks up its four TextViews once.
            return ProductViewHolder(ProductItemView(view))
        }

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val bean = items[position]
            holder.bind(holder.item, bean)
            // A recycled holder overwrites its own entry, so the map never holds more entries than
            // holders created, and each maps to its latest product.
            timerViewHolderMap[holder] = bean
            // Selection uses data-class equality, so any product equal in every field to
            // productItem also shows as selected.
            holder.itemView.isSelected = bean == activity.productItem
            // A tap sets the pick and rebinds all rows, so only the new pick stays selected.
            holder.itemView.setOnClickListener {
                activity.productItem = bean
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /** The views of one product row. */
    class ProductItemView(@JvmField val root: View) {
        /**
         * item_multiple_product must contain all four ids, or the cast fails when the holder is
         * made.
         */
        @JvmField
        val titleText: TextView = root.findViewById<View>(R.id.productTitleText) as TextView

        @JvmField
        val priceText: TextView = root.findViewById<View>(R.id.productPriceText) as TextView

        @JvmField
        val originalPriceText: TextView = root.findViewById<View>(R.id.productOriginalPriceText) as TextView

        @JvmField
        val timerText: TextView = root.findViewById<View>(R.id.productTimerText) as TextView
    }

    class ProductViewHolder(@JvmField val item: ProductItemView) : RecyclerView.ViewHolder(item.root) {
        /**
         * The countdown price (next fee) shows while the offer runs, with the total fee struck
         * through; otherwise the total fee.
         */
        fun bind(item: ProductItemView, bean: ProductItemBean) {
            // The offer needs both the product's countdown flag and the app-wide new-price switch.
            val config = bean.extraConfig
            val offer = config?.countdown == true && AppSettings2.INSTANCE.isNewPriceEnabled()
            // Example: with totalFee 3000 and nextFee 1800 and the offer on, the price shows 1800
            // cents as an amount and the struck-through 3000 is visible. With the offer off, 3000
            // shows and the original price is hidden. When nextFee equals totalFee, the original
            // price stays hidden.
            val fee = if (offer) bean.nextFee else bean.totalFee
            val context = item.root.context
            // The title comes from description.title, then from text, and is empty when neither
            // exists.
            item.titleText.text = config?.description?.title ?: config?.text ?: ""
            item.priceText.text = context.getString(R.string.account_price, AmountUtils.centsToAmount(fee.toString()))
            item.originalPriceText.isVisible = offer && bean.totalFee != fee
            item.originalPriceText.text = context.getString(R.string.account_price, AmountUtils.centsToAmount(bean.totalFee.toString()))
            // OR-ing the flag is idempotent, so rebinding the same view never adds anything twice.
            // The flag is set even while the view is hidden.
            item.originalPriceText.paintFlags = item.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            item.timerText.isVisible = offer
        }
    }
}
