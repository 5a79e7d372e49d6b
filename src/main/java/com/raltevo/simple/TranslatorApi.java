/*
 * Declares the Retrofit endpoints for the translator's payment options, VIP status, login, visitor
 * id and order creation. Each method is suspend style: it takes a Kotlin Continuation as its last
 * parameter and returns Object, so callers invoke it from a coroutine. Every request sends the
 * same MyNewBaseUrlName header. Parameters travel as URL query strings even on POST. Some results
 * come as TranslatorVipWrapper alone and others as ApiResult around it, so callers unwrap them
 * differently.
 */
package com.raltevo.simple;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import com.raltevo.simple.bean.ProductItemBean;
import com.raltevo.simple.bean.TranslatorVipWrapper;
import com.raltevo.simple.bean.UserInfo;
import com.raltevo.simple.login.bean.WxPayResult;
import com.raltevo.simple.pay.bean.VipStatus;

import java.util.List;

public interface TranslatorApi {

  /** 获取支付宝的支付选项 */
  @GET("translate/alipay/item")
  @Headers("MyNewBaseUrlName:xdplt")
  Object getAlipayItems(
      Continuation<? super TranslatorVipWrapper<List<ProductItemBean>>> continuation);
  /** 获取用户vip状态 */
  @POST("user/checkVipStatus")
  @Headers("MyNewBaseUrlName:xdplt")
  Object checkVipStatus(
      @Query("openId") String openId,
      Continuation<? super TranslatorVipWrapper<VipStatus>> continuation);
  /** 获取支付宝授权信息 */
  @GET("user/aliAuth")
  @Headers("MyNewBaseUrlName:xdplt")
  Object getAliAuth(Continuation<? super TranslatorVipWrapper<String>> cont);
  /** 获取订单号 */
  @POST("translate/alipay/unifiedOrder")
  @Headers("MyNewBaseUrlName:xdplt")
  Object unifiedOrder(
      @Query("itemId") String itemId,
      @Query("openId") String openId,
      @Query("timeEnd") int timeEnd, Continuation<? super TranslatorVipWrapper<String>> cont);

  /**
   * Sends the code, visitor open id and login type as query parameters; the user info comes back
   * inside ApiResult, unlike the plain wrapped endpoints above.
   */
  @POST("user/login")
  @Headers("MyNewBaseUrlName:xdplt")
  Object login(
      @Query("code") String code,
      @Query("visitorOpenId") String visitorOpenId,
      @Query("loginType") String loginType,
      Continuation<? super ApiResult<TranslatorVipWrapper<UserInfo>>> cont);

  /**
   * The leading slash makes Retrofit resolve this path from the host root, so any path segment of
   * the base URL is dropped, unlike paths without a slash.
   */
  @GET("/user/countdown")
  @Headers("MyNewBaseUrlName:xdplt")
  Object getCountdown(
      Continuation<? super ApiResult<TranslatorVipWrapper<Integer>>> cont);

  /**
   * Also rooted at the host, and it returns a single ProductItemBean where getAlipayItems returns
   * a list.
   */
  @GET("/translate/alipay/preferential/item")
  @Headers("MyNewBaseUrlName:xdplt")
  Object getPreferentialItems(
      Continuation<? super ApiResult<TranslatorVipWrapper<ProductItemBean>>> cont);

  /** 获取游客ID */
  @GET("user/visitor")
  @Headers("MyNewBaseUrlName:xdplt")
  Object getVisitorOpenId(Continuation<? super TranslatorVipWrapper<String>> cont);

  /** 微信支付下单 */
  @POST("pay/unified_order")
  @Headers("MyNewBaseUrlName:xdplt")
  Object createWxPayOrder(@Query("itemId") String itemId,
      @Query("openId") String openId,
      Continuation<? super TranslatorVipWrapper<WxPayResult>> cont);
}
