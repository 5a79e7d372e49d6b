/*
 * Maps the app's layout resources to generated binding classes for the androidx data binding
 * runtime. A layout resource id is first turned into a dense local code from 1 to 37 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that code then checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other
 * way, from a tag string back to the resource id via InnerLayoutIdLookup, and convertBrIdToString
 * answers from InnerBrLookup. All three tables are filled once in static initialisers and are
 * shared by every instance of the mapper.
 */
package com.raltevo.simple;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.phototranslate.photo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 37 with no gaps. Both getDataBinder overloads treat any code
   * above 0 as known, so 0 must stay unused as a code, because SparseIntArray.get returns 0 for a
   * missing key.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCAMERARESULT = 3;

  private static final int LAYOUT_ACTIVITYCAMERATRANSLATION = 4;

  private static final int LAYOUT_ACTIVITYEDITRESULT = 5;

  private static final int LAYOUT_ACTIVITYEXPERIENCEPLAN = 6;

  private static final int LAYOUT_ACTIVITYFULLSCREENSHOW = 7;

  private static final int LAYOUT_ACTIVITYLOGOUTLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMULTIPLEPRODUCT = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSIMULTANEOUS = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYVIPSINGLEITEM = 14;

  private static final int LAYOUT_ACTIVITYVOICETRANSLATION = 15;

  private static final int LAYOUT_ACTIVITYWEBCLIENT = 16;

  private static final int LAYOUT_ACTIVITYWXLOGIN = 17;

  private static final int LAYOUT_DIALOGLANGUAGELAYOUT = 18;

  private static final int LAYOUT_DIALOGLOGINBIND = 19;

  private static final int LAYOUT_DIALOGLOGOUTLAYOUT = 20;

  private static final int LAYOUT_DIALOGONLINECUSTOMLAYOUT = 21;

  private static final int LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT = 22;

  private static final int LAYOUT_DIALOGWARNLAYOUT = 23;

  private static final int LAYOUT_DIALOGWXLOGINLAYOUT = 24;

  private static final int LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT = 25;

  private static final int LAYOUT_FRAGMENTMINE = 26;

  private static final int LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT = 27;

  private static final int LAYOUT_FRAGMENTTEXTTRANSINPUT = 28;

  private static final int LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT = 29;

  private static final int LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT = 30;

  private static final int LAYOUT_ITEMPAYWAYLAYOUT = 31;

  private static final int LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW = 32;

  private static final int LAYOUT_LAYOUTCAMERATRANSLATORRESULT = 33;

  private static final int LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND = 34;

  private static final int LAYOUT_LAYOUTHOMEVIPTIMING = 35;

  private static final int LAYOUT_LAYOUTSIMEDITBOTTOM = 36;

  private static final int LAYOUT_VOICESPEECHTRANSEMPTYVIEW = 37;

  /**
   * Keyed by R.layout resource id and valued by the local codes above; the capacity of 37 matches
   * the number of put calls in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put pairs one layout with its code. A layout that has a case in the switch but no entry
    // here is never reached, since its lookup yields 0 and getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_result, LAYOUT_ACTIVITYCAMERARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_translation, LAYOUT_ACTIVITYCAMERATRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_result, LAYOUT_ACTIVITYEDITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_plan, LAYOUT_ACTIVITYEXPERIENCEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_show, LAYOUT_ACTIVITYFULLSCREENSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_layout, LAYOUT_ACTIVITYLOGOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_product, LAYOUT_ACTIVITYMULTIPLEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simultaneous, LAYOUT_ACTIVITYSIMULTANEOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_single_item, LAYOUT_ACTIVITYVIPSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_translation, LAYOUT_ACTIVITYVOICETRANSLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_client, LAYOUT_ACTIVITYWEBCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_login, LAYOUT_ACTIVITYWXLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_language_layout, LAYOUT_DIALOGLANGUAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_bind, LAYOUT_DIALOGLOGINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout_layout, LAYOUT_DIALOGLOGOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_online_custom_layout, LAYOUT_DIALOGONLINECUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_custom_layout, LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warn_layout, LAYOUT_DIALOGWARNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wx_login_layout, LAYOUT_DIALOGWXLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_translation_layout, LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simultaneous_translation_layout, LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_trans_input, LAYOUT_FRAGMENTTEXTTRANSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_translation_layout, LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_translation_layout, LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_way_layout, LAYOUT_ITEMPAYWAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_translator_preview, LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_translator_result, LAYOUT_LAYOUTCAMERATRANSLATORRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_vip_count_time_end, LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_vip_timing, LAYOUT_LAYOUTHOMEVIPTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sim_edit_bottom, LAYOUT_LAYOUTSIMEDITBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_speech_trans_empty_view, LAYOUT_VOICESPEECHTRANSEMPTYVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh one-element list on each call, holding a new base adapters mapper from the
    // androidx databinding library as the one dependency of this mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a single root view. An id missing from INTERNAL_LAYOUT_ID_LOOKUP yields
   * 0 and falls through to the null return at the end. For a registered id, the root view must
   * carry a tag, and each case accepts only its exact "layout/<name>_0" string. Example:
   * R.layout.activity_main maps to 9. A tag of "layout/activity_main_0" then returns a new
   * ActivityMainBindingImpl, and any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so views of unregistered
      // layouts may have no tag without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown as a plain RuntimeException, not IllegalArgumentException, so a caller catching
        // only the latter will not see a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 37 codes has a case, and each case either returns or throws, so for a
      // registered id the trailing return null is not reached.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the string constant, so a tag that is not a String fails the match
          // and reaches the throw rather than raising a ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            // The binding class for each layout is fixed by this switch and is not derived from
            // the layout name; here activity_about_us yields a UserCenterBinding.
            return new UserCenterBinding(component, view);
          }
          // The exception message is built by MessageFormatter.format from the layout-specific
          // text and the received tag object.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_about_us is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYBINDACCOUNT: {
          if ("layout/activity_bind_account_0".equals(tag)) {
            // Classes whose names end in Impl and those without the suffix are all constructed the
            // same way, from the component and the single root view.
            return new ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_bind_account is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCAMERARESULT: {
          if ("layout/activity_camera_result_0".equals(tag)) {
            return new CameraResultBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_camera_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCAMERATRANSLATION: {
          if ("layout/activity_camera_translation_0".equals(tag)) {
            return new CameraFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_camera_translation is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEDITRESULT: {
          if ("layout/activity_edit_result_0".equals(tag)) {
            return new EditResultBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_edit_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEXPERIENCEPLAN: {
          if ("layout/activity_experience_plan_0".equals(tag)) {
            return new ExperiencePlanBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_experience_plan is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYFULLSCREENSHOW: {
          if ("layout/activity_full_screen_show_0".equals(tag)) {
            return new FullScreenShowBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_full_screen_show is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYLOGOUTLAYOUT: {
          if ("layout/activity_logout_layout_0".equals(tag)) {
            return new LogoutLayoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_logout_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMULTIPLEPRODUCT: {
          if ("layout/activity_multiple_product_0".equals(tag)) {
            return new MultipleProductBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_multiple_product is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSIMULTANEOUS: {
          if ("layout/activity_simultaneous_0".equals(tag)) {
            return new SimultaneousTranslationBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_simultaneous is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIPSINGLEITEM: {
          if ("layout/activity_vip_single_item_0".equals(tag)) {
            return new VipSingleBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_vip_single_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVOICETRANSLATION: {
          if ("layout/activity_voice_translation_0".equals(tag)) {
            return new VoiceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_voice_translation is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEBCLIENT: {
          if ("layout/activity_web_client_0".equals(tag)) {
            return new WebClientBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_web_client is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWXLOGIN: {
          if ("layout/activity_wx_login_0".equals(tag)) {
            return new WxLoginBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_wx_login is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLANGUAGELAYOUT: {
          if ("layout/dialog_language_layout_0".equals(tag)) {
            return new DialogLanguageBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_language_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLOGINBIND: {
          if ("layout/dialog_login_bind_0".equals(tag)) {
            return new DialogLoginBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_login_bind is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGLOGOUTLAYOUT: {
          if ("layout/dialog_logout_layout_0".equals(tag)) {
            return new DialogLogoutBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_logout_layout is invalid. Received: ", tag));
        }
        // Each dialog case follows the same pattern: an exact tag match builds the binding, and
        // any other non-null tag throws.
        case  LAYOUT_DIALOGONLINECUSTOMLAYOUT: {
          if ("layout/dialog_online_custom_layout_0".equals(tag)) {
            return new DialogOnlineCustomBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_online_custom_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGPERMISSIONCUSTOMLAYOUT: {
          if ("layout/dialog_permission_custom_layout_0".equals(tag)) {
            return new DialogPermissionCustomBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_permission_custom_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGWARNLAYOUT: {
          if ("layout/dialog_warn_layout_0".equals(tag)) {
            return new DialogWarnBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_warn_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGWXLOGINLAYOUT: {
          if ("layout/dialog_wx_login_layout_0".equals(tag)) {
            return new DialogWxLoginBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for dialog_wx_login_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCAMERATRANSLATIONLAYOUT: {
          if ("layout/fragment_camera_translation_layout_0".equals(tag)) {
            return new FragmentCameraTranslationBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_camera_translation_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_mine is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSIMULTANEOUSTRANSLATIONLAYOUT: {
          if ("layout/fragment_simultaneous_translation_layout_0".equals(tag)) {
            return new SimEditBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_simultaneous_translation_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTEXTTRANSINPUT: {
          if ("layout/fragment_text_trans_input_0".equals(tag)) {
            return new TranslateInputBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_text_trans_input is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTEXTTRANSLATIONLAYOUT: {
          if ("layout/fragment_text_translation_layout_0".equals(tag)) {
            // fragment_text_translation_layout builds a HomeActivityBinding; the tag string
            // decides the match, not the class name.
            return new HomeActivityBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_text_translation_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVOICETRANSLATIONLAYOUT: {
          if ("layout/fragment_voice_translation_layout_0".equals(tag)) {
            return new VoiceSpeechTransBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_voice_translation_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPAYWAYLAYOUT: {
          if ("layout/item_pay_way_layout_0".equals(tag)) {
            return new ItemPayWayBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for item_pay_way_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCAMERATRANSLATORPREVIEW: {
          if ("layout/layout_camera_translator_preview_0".equals(tag)) {
            return new CameraTranslatorPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_camera_translator_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTCAMERATRANSLATORRESULT: {
          if ("layout/layout_camera_translator_result_0".equals(tag)) {
            return new CameraTranslatorResultBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_camera_translator_result is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTHOMEVIPCOUNTTIMEEND: {
          if ("layout/layout_home_vip_count_time_end_0".equals(tag)) {
            return new HomeVipCountTimeEndBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_home_vip_count_time_end is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTHOMEVIPTIMING: {
          if ("layout/layout_home_vip_timing_0".equals(tag)) {
            return new HomeVipTimingBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_home_vip_timing is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTSIMEDITBOTTOM: {
          if ("layout/layout_sim_edit_bottom_0".equals(tag)) {
            // The bindings for layout_sim_edit_bottom and voice_speech_trans_empty_view take a
            // View array, so the single root is wrapped in a one-element array. These two are also
            // the only codes the array overload below handles.
            return new SimEditBottomBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_sim_edit_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_VOICESPEECHTRANSEMPTYVIEW: {
          if ("layout/voice_speech_trans_empty_view_0".equals(tag)) {
            return new VoiceSpeechTransEmptyViewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for voice_speech_trans_empty_view is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. A null tag, or a tag missing from
   * InnerLayoutIdLookup, returns 0. For example, "layout/activity_main_1" gives 0 because only the
   * _0 variants are registered.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key cannot raise a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array form of the binder, for bindings built from several root views. A null or empty array
   * returns null before any lookup. Only codes 36 and 37 have cases. Any other registered code
   * still needs a non-null tag on views[0], and then falls out of the switch to return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id table as the single-view form, so an id unknown there also returns null
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same missing-tag rule as the single-view form, applied to views[0] only; tags on later
        // views in the array are not checked.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTSIMEDITBOTTOM: {
          if ("layout/layout_sim_edit_bottom_0".equals(tag)) {
            // The whole array is passed on, not only the first view whose tag was checked.
            return new SimEditBottomBinding(component, views);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_sim_edit_bottom is invalid. Received: ", tag));
        }
        case  LAYOUT_VOICESPEECHTRANSEMPTYVIEW: {
          if ("layout/voice_speech_trans_empty_view_0".equals(tag)) {
            return new VoiceSpeechTransEmptyViewBinding(component, views);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for voice_speech_trans_empty_view is invalid. Received: ", tag));
        }
      }
    }
    // Reached for an unregistered layoutId, and also for registered layouts other than the two
    // handled above.
    return null;
  }

  /**
   * Returns the name for a BR id from InnerBrLookup. Only id 0 is registered, as "_all", and
   * SparseArray.get gives null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table behind convertBrIdToString, holding a single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only BR id this mapper can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each "layout/<name>_0" string maps to the R.layout
   * id of the same layout, giving the 37 entries that getLayoutId reads. A tag added to a switch
   * case without a matching key here makes getLayoutId return 0 for that tag.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Keys must match the tag literals in the switch character for character, since both the
      // switch and the HashMap lookup compare with String.equals.
      sKeys.put("layout/activity_about_us_0", com.phototranslate.photo.R.layout.activity_about_us);
      sKeys.put("layout/activity_bind_account_0", com.phototranslate.photo.R.layout.activity_bind_account);
      sKeys.put("layout/activity_camera_result_0", com.phototranslate.photo.R.layout.activity_camera_result);
      sKeys.put("layout/activity_camera_translation_0", com.phototranslate.photo.R.layout.activity_camera_translation);
      sKeys.put("layout/activity_edit_result_0", com.phototranslate.photo.R.layout.activity_edit_result);
      sKeys.put("layout/activity_experience_plan_0", com.phototranslate.photo.R.layout.activity_experience_plan);
      sKeys.put("layout/activity_full_screen_show_0", com.phototranslate.photo.R.layout.activity_full_screen_show);
      sKeys.put("layout/activity_logout_layout_0", com.phototranslate.photo.R.layout.activity_logout_layout);
      sKeys.put("layout/activity_main_0", com.phototranslate.photo.R.layout.activity_main);
      sKeys.put("layout/activity_multiple_product_0", com.phototranslate.photo.R.layout.activity_multiple_product);
      sKeys.put("layout/activity_setting_0", com.phototranslate.photo.R.layout.activity_setting);
      sKeys.put("layout/activity_simultaneous_0", com.phototranslate.photo.R.layout.activity_simultaneous);
      sKeys.put("layout/activity_splash_0", com.phototranslate.photo.R.layout.activity_splash);
      sKeys.put("layout/activity_vip_single_item_0", com.phototranslate.photo.R.layout.activity_vip_single_item);
      sKeys.put("layout/activity_voice_translation_0", com.phototranslate.photo.R.layout.activity_voice_translation);
      sKeys.put("layout/activity_web_client_0", com.phototranslate.photo.R.layout.activity_web_client);
      sKeys.put("layout/activity_wx_login_0", com.phototranslate.photo.R.layout.activity_wx_login);
      sKeys.put("layout/dialog_language_layout_0", com.phototranslate.photo.R.layout.dialog_language_layout);
      sKeys.put("layout/dialog_login_bind_0", com.phototranslate.photo.R.layout.dialog_login_bind);
      sKeys.put("layout/dialog_logout_layout_0", com.phototranslate.photo.R.layout.dialog_logout_layout);
      sKeys.put("layout/dialog_online_custom_layout_0", com.phototranslate.photo.R.layout.dialog_online_custom_layout);
      sKeys.put("layout/dialog_permission_custom_layout_0", com.phototranslate.photo.R.layout.dialog_permission_custom_layout);
      sKeys.put("layout/dialog_warn_layout_0", com.phototranslate.photo.R.layout.dialog_warn_layout);
      sKeys.put("layout/dialog_wx_login_layout_0", com.phototranslate.photo.R.layout.dialog_wx_login_layout);
      sKeys.put("layout/fragment_camera_translation_layout_0", com.phototranslate.photo.R.layout.fragment_camera_translation_layout);
      sKeys.put("layout/fragment_mine_0", com.phototranslate.photo.R.layout.fragment_mine);
      sKeys.put("layout/fragment_simultaneous_translation_layout_0", com.phototranslate.photo.R.layout.fragment_simultaneous_translation_layout);
      sKeys.put("layout/fragment_text_trans_input_0", com.phototranslate.photo.R.layout.fragment_text_trans_input);
      sKeys.put("layout/fragment_text_translation_layout_0", com.phototranslate.photo.R.layout.fragment_text_translation_layout);
      sKeys.put("layout/fragment_voice_translation_layout_0", com.phototranslate.photo.R.layout.fragment_voice_translation_layout);
      sKeys.put("layout/item_pay_way_layout_0", com.phototranslate.photo.R.layout.item_pay_way_layout);
      sKeys.put("layout/layout_camera_translator_preview_0", com.phototranslate.photo.R.layout.layout_camera_translator_preview);
      sKeys.put("layout/layout_camera_translator_result_0", com.phototranslate.photo.R.layout.layout_camera_translator_result);
      sKeys.put("layout/layout_home_vip_count_time_end_0", com.phototranslate.photo.R.layout.layout_home_vip_count_time_end);
      sKeys.put("layout/layout_home_vip_timing_0", com.phototranslate.photo.R.layout.layout_home_vip_timing);
      sKeys.put("layout/layout_sim_edit_bottom_0", com.phototranslate.photo.R.layout.layout_sim_edit_bottom);
      // Last of the 37 entries; a tag with no entry here comes back as 0 from getLayoutId.
      sKeys.put("layout/voice_speech_trans_empty_view_0", com.phototranslate.photo.R.layout.voice_speech_trans_empty_view);
    }
  }
}
