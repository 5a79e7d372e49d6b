/*
 * Runs a voice translation screen with a source side and a target side. startListening sets the
 * side's recognition language and, when idle, starts recognition; asrCallback builds the running
 * transcript in currentSrc and shows it, and stopListening returns to idle and clears it. Playing
 * a history item goes from playTts through TtsLoader to ttsPlayCallback, which hands the audio
 * file to PlayerManager with ttsDownloadCallback as listener. All of these read currentPlay, and
 * resetPlayState or stopPlayback clear its flags. Chosen languages are stored as JSON in
 * VoiceLanguageSp and read back in initView, and the recent-language lists are saved in
 * onDestroyView.
 */
package com.raltevo.simple.module.voice;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.simple.AppContext;
import com.raltevo.simple.AppSettings;
import com.raltevo.simple.AsrCallback;
import com.raltevo.simple.AudioPlayer;
import com.raltevo.simple.BaseFragment2;
import com.raltevo.simple.CoroutineLauncher;
import com.raltevo.simple.GsonToastUtils;
import com.raltevo.simple.ErrorCollector;
import com.raltevo.simple.FindHistoryCoroutine;
import com.raltevo.simple.FindLanguageCoroutine;
import kotlin.jvm.functions.Function0;
import com.raltevo.simple.FunctionObserver;
import com.raltevo.simple.InsetHeightListener;
import kotlin.ranges.IntRange;
import com.raltevo.simple.LanguageSelectDialog;
import com.raltevo.simple.LanguageManager;
import com.raltevo.simple.LayoutListener;
import kotlin.Lazy;
import com.raltevo.simple.MathUtils;
import com.raltevo.simple.PermissionDialog;
import com.raltevo.simple.PermissionRequest;
import com.raltevo.simple.PermissionResultCallback;
import com.raltevo.simple.PlayerManager;
import com.raltevo.simple.PopupMenuHost;
import com.raltevo.simple.PreferenceHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.random.Random;
import com.raltevo.simple.SourceLanguageHandler;
import com.raltevo.simple.SourceTouchListener;
import com.raltevo.simple.SpeechController;
import com.raltevo.simple.SystemLocale;
import com.raltevo.simple.TargetLanguageHandler;
import com.raltevo.simple.TargetTouchListener;
import com.raltevo.simple.TextTranslationBinding;
import com.raltevo.simple.TranslationCollector;
import com.raltevo.simple.TtsLoader;
import com.raltevo.simple.VoiceClickListener;
import com.raltevo.simple.TextPairBinding;
import com.raltevo.simple.VoiceHistoryLoader;
import com.raltevo.simple.VoiceLanguageSp;
import com.raltevo.simple.VoiceLanguageTable;
import com.raltevo.simple.VoicePlayListener;
import com.raltevo.simple.VoiceTransAdapter;
import com.raltevo.simple.VoiceTranslationVM;
import com.raltevo.simple.WavFileUtils;
import com.raltevo.simple.YoudaoSpeechHandler;
import com.raltevo.simple.bean.Language;
import com.raltevo.simple.module.simultaneous.FragmentProvider;
import com.raltevo.simple.module.simultaneous.ViewModelStoreProvider;
import com.raltevo.simple.database.bean.VoiceTransBean;
import com.raltevo.simple.manager.VoiceLangeData;
import com.raltevo.simple.widget.WaveLineView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Most view access below null-checks the binding first, so callbacks that arrive while it is null
 * leave the views alone.
 */
public final class VoiceTranslationFragment extends BaseFragment2<TextTranslationBinding> {
    public static final int INITIAL_FLAG = 0;
    /**
     * Receives recognition events; the speech handler built by ttsHelper$delegate is given this
     * instance, and the constructor assigns it before that lazy is created.
     */
    public final AsrCallback asrCallback;
    public final boolean autoPlay;
    public final View.OnClickListener clickListener;
    /**
     * Item being loaded or played, with its adapter row; a row of -1 means there is no row to
     * refresh, and the TTS callbacks and resetPlayState act only on this item.
     */
    public CurrentPlayBean currentPlay;
    /**
     * Source-side language; it has no initial value here, so startListening and stopListening
     * check it for null before use.
     */
    public Language leftLanguage;
    /**
     * Cap on the size of each recent-language list, applied in showLanguagePicker when a language
     * not yet in the list is added.
     */
    public final int maxHistorySize;
    public PopupMenuHost popupWindow;
    public PermissionDialog ptrView;
    /**
     * Target-side language, set to English in the constructor and replaced when a language is
     * picked.
     */
    public Language rightLanguage;
    /**
     * Panel that currently holds the recording; onPause compares it with sourcePanel and
     * targetPanel to pick which side to stop, and stopListening clears it.
     */
    public View rootView;
    /**
     * Either STATE_IDLE or STATE_LISTENING; startListening starts recognition only from idle, and
     * stopListening sets idle first thing.
     */
    public int state;
    /**
     * Lazily built list adapter; if there is no Context at first access the lazy keeps the null
     * result, so callers of getTtsAdapter check for null.
     */
    public final Lazy ttsAdapter$delegate;
    /**
     * Player listener passed to PlayerManager.play; both of its events end in resetPlayState.
     */
    public final AudioPlayer.PlaybackListener ttsDownloadCallback;
    /**
     * Gets the TtsLoader result for a text (first argument) and the path of its audio file (second
     * argument).
     */
    public final TtsLoader.TtsCallback ttsPlayCallback;
    /**
     * Lazily built speech handler bound to asrCallback; getTtsHelper returns it as a
     * SpeechController.
     */
    public final Lazy ttsHelper$delegate;
    public final Lazy viewModel$delegate;
    public final String TAG = "VoiceTranslationFragment";
    public final List<Language> leftHistoryLists = new ArrayList<>();
    public final List<Language> rightHistoryLists = new ArrayList<>();
    /**
     * Transcript committed by earlier final results; asrCallback puts it in front of each new
     * segment.
     */
    public String _currentDst = "";
    /**
     * Transcript as shown: the committed part followed by the latest segment.
     */
    public String currentSrc = "";
    public final int STATE_IDLE = 1;
    public final int STATE_LISTENING = 2;

    public VoiceTranslationFragment() {
        FragmentProvider h1 = new FragmentProvider(this);
        // The view model comes from a ViewModelStore reached through the provider chain around
        // this fragment, and is created on the first getViewModel call.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VoiceTranslationVM.class), new ViewModelStoreProvider(h1), null);
        String string = AppContext.getString(com.phototranslate.photo.R.string.ts_main_english);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ts_main_english)");
        this.rightLanguage = new Language("en", string, 0);
        this.state = this.STATE_IDLE;
        this.asrCallback = new AsrCallback() {
            // Whether the previous result was final; the next result commits the transcript only
            // when it was.
            public boolean isFinal;

            @Override
            public void onAsrStart() {
                VoiceTranslationFragment voiceTranslationFragment = VoiceTranslationFragment.this;
                int i = VoiceTranslationFragment.INITIAL_FLAG;
                TextTranslationBinding textTranslationBinding = voiceTranslationFragment.binding;
                WaveLineView waveLineView = textTranslationBinding != null ? textTranslationBinding.waveView : null;
                if (waveLineView == null) {
                    return;
                }
                waveLineView.setVolume(MathUtils.randomIn(new IntRange(30, 40), Random.Default));
            }

            @Override
            public void onAsrError(String str, String str2) {
                Intrinsics.checkNotNullParameter(VoiceTranslationFragment.this.TAG, "tag");
            }

            @Override
            public void onAsrResult(String text, String str, boolean z) {
                VoiceTranslationFragment voiceTranslationFragment = VoiceTranslationFragment.this;
                int i = VoiceTranslationFragment.INITIAL_FLAG;
                TextTranslationBinding textTranslationBinding = voiceTranslationFragment.binding;
                WaveLineView waveLineView = textTranslationBinding != null ? textTranslationBinding.waveView : null;
                if (waveLineView != null) {
                    // Results set the wave higher, 60 to 90, than the 30 to 40 used in onAsrStart.
                    waveLineView.setVolume(MathUtils.randomIn(new IntRange(60, 90), Random.Default));
                }
                if (this.isFinal) {
                    voiceTranslationFragment._currentDst = voiceTranslationFragment.currentSrc;
                }
                // The same string is stored in currentSrc and put on screen.
                String recognized = voiceTranslationFragment.currentSrc = voiceTranslationFragment._currentDst + text;
                TextTranslationBinding textTranslationBinding2 = voiceTranslationFragment.binding;
                TextView textView = textTranslationBinding2 != null ? textTranslationBinding2.recognizedText : null;
                if (textView != null) {
                    textView.setText(recognized);
                }
                // Read on the next call, not this one, so a final segment is committed one call
                // late.
                this.isFinal = z;
            }

            @Override
            public void onAsrStop() {
                Intrinsics.checkNotNullParameter(VoiceTranslationFragment.this.TAG, "tag");
            }
        };
        final class SpeechHandlerProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Runs at the first getTtsHelper call, by which time asrCallback is already set.
                return new YoudaoSpeechHandler(VoiceTranslationFragment.this.asrCallback);
            }

            public SpeechHandlerProvider() {
                super(0);
            }
        }
        this.ttsHelper$delegate = LazyKt.lazy(new SpeechHandlerProvider());
        final class TtsAdapterProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Context context = VoiceTranslationFragment.this.getContext();
                if (context != null) {
                    return new VoiceTransAdapter(context);
                }
                return null;
            }

            public TtsAdapterProvider() {
                super(0);
            }
        }
        this.ttsAdapter$delegate = LazyKt.lazy(new TtsAdapterProvider());
        // Starts with no item and row -1, so callbacks before any play refresh nothing.
        this.currentPlay = new CurrentPlayBean(-1, null);
        this.ttsPlayCallback = new TtsLoader.TtsCallback() {
            @Override
            public void onSuccess(String str, String str2) {
                VoiceTransBean data = VoiceTranslationFragment.this.currentPlay.getData();
                if (data != null) {
                    data.getDstContent();
                }
                VoiceTranslationFragment.this.currentPlay.getPos();
                Intrinsics.checkNotNullParameter("TtsUpLoadManger", "tag");
                VoiceTransBean data2 = VoiceTranslationFragment.this.currentPlay.getData();
                // areEqual is null-safe; with no current item the text is compared with null.
                if (Intrinsics.areEqual(str, data2 != null ? data2.getDstContent() : null)) {
                    VoiceTransBean data3 = VoiceTranslationFragment.this.currentPlay.getData();
                    // stopPlayback clears pendPlay, so audio that arrives after a stop is not
                    // played.
                    if (data3 != null && data3.isPendPlay()) {
                        VoiceTransBean data4 = VoiceTranslationFragment.this.currentPlay.getData();
                        if (data4 != null) {
                            data4.setPlaying(true);
                        }
                        VoiceTransBean data5 = VoiceTranslationFragment.this.currentPlay.getData();
                        if (data5 != null) {
                            data5.setDowning(false);
                        }
                        VoiceTransBean data6 = VoiceTranslationFragment.this.currentPlay.getData();
                        if (data6 != null) {
                            data6.setPendPlay(false);
                        }
                        if (str2 != null) {
                            VoiceTranslationFragment voiceTranslationFragment = VoiceTranslationFragment.this;
                            Objects.requireNonNull(voiceTranslationFragment);
                            Intrinsics.checkNotNullParameter("TtsUpLoadManger", "tag");
                            try {
                                // Errors from stopping are ignored so that they cannot prevent the
                                // new file from playing.
                                PlayerManager.Holder.INSTANCE.stop();
                            } catch (Exception unused) {
                            }
                            Context context = voiceTranslationFragment.getContext();
                            // Playing needs a Context; without one the file is not played.
                            if (context != null) {
                                PlayerManager.Holder.INSTANCE.play(context, str2, voiceTranslationFragment.ttsDownloadCallback);
                            }
                        }
                    }
                    if (VoiceTranslationFragment.this.currentPlay.getPos() != -1) {
                        RecyclerView.Adapter ttsAdapter = VoiceTranslationFragment.this.getTtsAdapter();
                        if (ttsAdapter != null) {
                            ttsAdapter.notifyItemChanged(VoiceTranslationFragment.this.currentPlay.getPos());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String str, String str2) {
                VoiceTransBean data = VoiceTranslationFragment.this.currentPlay.getData();
                if (data != null) {
                    data.getDstContent();
                }
                Intrinsics.checkNotNullParameter("TtsUpLoadManger", "tag");
                if (str2 != null) {
                    WavFileUtils.deleteWavFile(VoiceTranslationFragment.this.getContext(), new File(str2));
                }
                VoiceTranslationFragment.resetPlayState(VoiceTranslationFragment.this);
            }
        };
        this.ttsDownloadCallback = new AudioPlayer.PlaybackListener() {
            @Override
            public void onPlaybackFinished() {
                Intrinsics.checkNotNullParameter("TtsUpLoadManger", "tag");
                VoiceTranslationFragment.resetPlayState(VoiceTranslationFragment.this);
            }

            @Override
            public void onPlaybackError() {
                Intrinsics.checkNotNullParameter("TtsUpLoadManger", "tag");
                VoiceTranslationFragment voiceTranslationFragment = VoiceTranslationFragment.this;
                VoiceTransBean data = voiceTranslationFragment.currentPlay.getData();
                byte[] bytes = null;
                String dstContent;
                if (data != null) {
                    dstContent = data.getDstContent();
                } else {
                    dstContent = null;
                }
                // MD5 hex of the spoken text names the cached wav file
                String md5;
                try {
                    MessageDigest instance = MessageDigest.getInstance("MD5");
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\"MD5\")");
                    if (dstContent != null) {
                        bytes = dstContent.getBytes(StandardCharsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    }
                    // With no current item the input is null; any exception from hashing is caught
                    // below, printed, and the md5 set in the catch is used.
                    byte[] digest = instance.digest(bytes);
                    Intrinsics.checkNotNullExpressionValue(digest, "instance.digest(str?.toByteArray())");
                    StringBuffer buffer = new StringBuffer();
                    for (byte b : digest) {
                        // Masking with 0xff turns a signed byte into 0 to 255: byte -1 gives "ff"
                        // and byte 10 gives "a", padded to "0a", so the 16-byte digest makes 32
                        // hex characters.
                        String hex = Integer.toHexString(b & 0xff);
                        if (hex.length() < 2) {
                            hex = "0" + hex;
                        }
                        buffer.append(hex);
                    }
                    md5 = buffer.toString();
                    Intrinsics.checkNotNullExpressionValue(md5, "sb.toString()");
                } catch (Exception e) {
                    e.printStackTrace();
                    md5 = "";
                }
                // Looks up the file by that name and deletes it.
                File wavFile = WavFileUtils.getWavFile(voiceTranslationFragment.getContext(), md5);
                WavFileUtils.deleteWavFile(voiceTranslationFragment.getContext(), wavFile);
                VoiceTranslationFragment.resetPlayState(VoiceTranslationFragment.this);
            }
        };
        AppSettings appSettings = AppSettings.INSTANCE;
        // Read once here from the key_is_auto_play preference, default false; later changes to it
        // do not reach this instance.
        this.autoPlay = AppSettings.getInstance().getPrefs().getBoolean("key_is_auto_play", false);
        // One listener instance, shared by the click handlers of both panels in initView.
        this.clickListener = new VoiceClickListener(this, 5);
        this.maxHistorySize = 5;
    }

    /**
     * Clears the playing, loading and pending flags on the current item and refreshes its row, but
     * leaves currentPlay as it is; only stopPlayback also sets the row to -1.
     */
    public static final void resetPlayState(VoiceTranslationFragment voiceTranslationFragment) {
        VoiceTransBean data = voiceTranslationFragment.currentPlay.getData();
        if (data != null) {
            data.setPlaying(false);
        }
        VoiceTransBean data2 = voiceTranslationFragment.currentPlay.getData();
        if (data2 != null) {
            data2.setDowning(false);
        }
        VoiceTransBean data3 = voiceTranslationFragment.currentPlay.getData();
        if (data3 != null) {
            data3.setPendPlay(false);
        }
        if (voiceTranslationFragment.currentPlay.getPos() != -1) {
            RecyclerView.Adapter ttsAdapter = voiceTranslationFragment.getTtsAdapter();
            if (ttsAdapter != null) {
                ttsAdapter.notifyItemChanged(voiceTranslationFragment.currentPlay.getPos());
            }
        }
    }

    /**
     * Shows the result panel; hideContainer hides it with GONE, and the history observer calls
     * hideContainer once there are items.
     */
    public static final void showContainer(VoiceTranslationFragment voiceTranslationFragment) {
        TextTranslationBinding textTranslationBinding = voiceTranslationFragment.binding;
        ViewGroup viewGroup = textTranslationBinding != null ? textTranslationBinding.resultPanel : null;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return com.phototranslate.photo.R.layout.fragment_voice_translation_layout;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        LiveData targetLanguage = getViewModel().targetLanguage;
        // Both language observers use the fragment, not its view, as lifecycle owner.
        targetLanguage.observe(this, new FunctionObserver(new TargetLanguageHandler(this), 2));
        LiveData sourceLanguage = getViewModel().sourceLanguage;
        sourceLanguage.observe(this, new FunctionObserver(new SourceLanguageHandler(this), 3));
        VoiceTranslationVM viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        String systemLanguage = SystemLocale.getLocale().getLanguage();
        Intrinsics.checkNotNullExpressionValue(systemLanguage, "getSystemLanguage().language");
        // Locale.ROOT keeps lowercasing independent of the device locale, which matters for
        // letters such as the Turkish dotted I.
        String localeLanguage = systemLanguage.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(localeLanguage, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        Intrinsics.checkNotNullParameter(viewModel.tag, "tag");
        VoiceLanguageSp voiceLanguageSp = VoiceLanguageSp.DEFAULT;
        String decodeString = VoiceLanguageSp.getInstance().getPreferences().getString("voice_source_language", "");
        Intrinsics.checkNotNullExpressionValue(decodeString, "getString(KEY_VOICE_SOURCE_LANGUAGE, \"\")");
        MutableLiveData<Language> sourceLiveData = viewModel.sourceLanguage;
        Language source;
        // Nothing saved yet gives the system language code with the "check language" label;
        // otherwise the saved JSON is decoded.
        if (decodeString.length() == 0) {
            String checkLanguage = AppContext.getString(com.phototranslate.photo.R.string.ts_main_text_check_language);
            Intrinsics.checkNotNullExpressionValue(checkLanguage, "getString(R.string.ts_main_text_check_language)");
            source = new Language(localeLanguage, checkLanguage, 0);
        } else {
            source = GsonToastUtils.fromJson2(decodeString, Language.class);
        }
        sourceLiveData.setValue(source);
        PreferenceHolder preferenceHolder = VoiceLanguageSp.getInstance();
        Objects.requireNonNull(preferenceHolder);
        String string = AppContext.getString(com.phototranslate.photo.R.string.ts_main_english);
        Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026ain_english\n            )");
        // The English default is itself JSON, so a stored value and the default are decoded the
        // same way.
        String defaultValue = GsonToastUtils.toJson2(new Language("en", string, 0));
        String decodeString2 = preferenceHolder.getPreferences().getString("voice_target_language", defaultValue);
        Intrinsics.checkNotNullExpressionValue(decodeString2, "getString(KEY_VOICE_TARGET_LANGUAGE, defaultValue)");
        Language target = GsonToastUtils.fromJson2(decodeString2, Language.class);
        viewModel.targetLanguage.setValue(target);
        LanguageManager languageManager = LanguageManager.NONE;
        // An empty shared language list is fetched in the view model's scope using the system
        // language; a filled one is passed straight in.
        if (LanguageManager.getInstance().languages.isEmpty()) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new FindLanguageCoroutine(viewModel, localeLanguage, null), 3, null);
        } else {
            viewModel.loadVoiceLanguages(LanguageManager.getInstance().languages);
        }
        // Started on the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new VoiceHistoryLoader(this, null), 3, null);
        // Asked on every initView; what happens on denial is up to PermissionResultCallback.
        requestPermissions();
        TextTranslationBinding textTranslationBinding = this.binding;
        if (textTranslationBinding != null) {
            View divider = textTranslationBinding.divider;
            if (divider != null) {
                ViewCompat.setOnApplyWindowInsetsListener(divider, new InsetHeightListener(divider, 4));
            }
        }
        TextTranslationBinding textTranslationBinding2 = this.binding;
        if (textTranslationBinding2 != null) {
            ViewGroup viewGroup = textTranslationBinding2.inputPanel;
            if (viewGroup != null) {
                ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Runs on every layout pass of the input panel, and is added again each time
                    // initView runs.
                    viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(this));
                }
            }
        }
        VoiceTransAdapter ttsAdapter = getTtsAdapter();
        if (ttsAdapter != null) {
            // Gives the adapter the fragment-side handler for item actions.
            ttsAdapter.itemListener = new VoicePlayListener(this);
        }
        TextTranslationBinding textTranslationBinding3 = this.binding;
        RecyclerView recyclerView = textTranslationBinding3 != null ? textTranslationBinding3.historyList : null;
        if (recyclerView != null) {
            recyclerView.setAdapter(getTtsAdapter());
        }
        TextTranslationBinding textTranslationBinding4 = this.binding;
        if (textTranslationBinding4 != null) {
            RecyclerView recyclerView2 = textTranslationBinding4.historyList;
            if (recyclerView2 != null) {
                RecyclerView.ItemAnimator itemAnimator = recyclerView2.getItemAnimator();
                if (itemAnimator != null && itemAnimator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                }
            }
        }
        TextTranslationBinding textTranslationBinding6 = this.binding;
        RecyclerView recyclerView3 = textTranslationBinding6 != null ? textTranslationBinding6.historyList : null;
        if (recyclerView3 != null) {
            // With no item animator, the many notifyItemChanged calls from playback update rows
            // without change animations.
            recyclerView3.setItemAnimator(null);
        }
        TextTranslationBinding textTranslationBinding7 = this.binding;
        RecyclerView recyclerView4 = textTranslationBinding7 != null ? textTranslationBinding7.historyList : null;
        if (recyclerView4 != null) {
            recyclerView4.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // Both collectors run on the lifecycle scope and end when the fragment is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new TranslationCollector(this, null), 3, null);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ErrorCollector(this, null), 3, null);
        VoiceTranslationVM viewModel2 = getViewModel();
        Objects.requireNonNull(viewModel2);
        // The history search runs on the view model scope, which lasts as long as the view model
        // rather than the view.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, 0, new FindHistoryCoroutine(viewModel2, null), 3, null);
        // The stored bubbles, shown once loaded.
        viewModel2.historyLiveData.observe(getViewLifecycleOwner(), history -> {
            VoiceTransAdapter adapter = getTtsAdapter();
            // A null or empty result leaves the list and the result panel unchanged.
            if (adapter != null && history != null && !history.isEmpty()) {
                // A view made again gets the kept history and a new load: set, not appended.
                adapter.items.clear();
                adapter.items.addAll(history);
                adapter.notifyDataSetChanged();
                hideContainer();
                // Shows the newest item; the size is at least 1 here because empty history was
                // skipped.
                this.binding.historyList.scrollToPosition(adapter.items.size() - 1);
            }
        });
        TextTranslationBinding textTranslationBinding8 = this.binding;
        ImageView imageView = textTranslationBinding8 != null ? textTranslationBinding8.backImage : null;
        if (imageView != null) {
            // Each VoiceClickListener gets its own selector number; the two panels instead share
            // clickListener and also get touch listeners.
            imageView.setOnClickListener(new VoiceClickListener(this, 0));
        }
        TextTranslationBinding textTranslationBinding9 = this.binding;
        TextView textView = textTranslationBinding9 != null ? textTranslationBinding9.titleText : null;
        if (textView != null) {
            textView.setOnClickListener(new VoiceClickListener(this, 1));
        }
        TextTranslationBinding textTranslationBinding10 = this.binding;
        ViewGroup viewGroup2 = textTranslationBinding10 != null ? textTranslationBinding10.sourcePanel : null;
        if (viewGroup2 != null) {
            viewGroup2.setOnTouchListener(new SourceTouchListener(this));
        }
        TextTranslationBinding textTranslationBinding11 = this.binding;
        ViewGroup viewGroup3 = textTranslationBinding11 != null ? textTranslationBinding11.targetPanel : null;
        if (viewGroup3 != null) {
            viewGroup3.setOnTouchListener(new TargetTouchListener(this));
        }
        TextTranslationBinding textTranslationBinding12 = this.binding;
        ViewGroup viewGroup4 = textTranslationBinding12 != null ? textTranslationBinding12.sourcePanel : null;
        if (viewGroup4 != null) {
            viewGroup4.setOnClickListener(this.clickListener);
        }
        TextTranslationBinding textTranslationBinding13 = this.binding;
        ViewGroup viewGroup5 = textTranslationBinding13 != null ? textTranslationBinding13.targetPanel : null;
        if (viewGroup5 != null) {
            viewGroup5.setOnClickListener(this.clickListener);
        }
        TextTranslationBinding textTranslationBinding14 = this.binding;
        ImageView imageView2 = textTranslationBinding14 != null ? textTranslationBinding14.micIcon : null;
        if (imageView2 != null) {
            imageView2.setOnClickListener(new VoiceClickListener(this, 2));
        }
        TextTranslationBinding textTranslationBinding15 = this.binding;
        TextView textView2 = textTranslationBinding15 != null ? textTranslationBinding15.sourceLanguageText : null;
        if (textView2 != null) {
            textView2.setOnClickListener(new VoiceClickListener(this, 3));
        }
        TextTranslationBinding textTranslationBinding16 = this.binding;
        TextView textView3 = textTranslationBinding16 != null ? textTranslationBinding16.targetLanguageText : null;
        if (textView3 != null) {
            textView3.setOnClickListener(new VoiceClickListener(this, 4));
        }
    }

    /**
     * z picks the source side (true) or the target side. That side's label, hint texts and saved
     * preference are updated, under the keys voice_source_language and voice_target_language that
     * initView reads at start.
     */
    public final void updateLanguage(boolean z, Language language) {
        TextView textView = null;
        if (z) {
            TextTranslationBinding textTranslationBinding = this.binding;
            if (textTranslationBinding != null) {
                textView = textTranslationBinding.sourceLanguageText;
            }
            if (textView != null) {
                textView.setText(language.getName());
            }
            // A code missing from VoiceLanguageTable gives null, which updateHints ignores,
            // leaving the old hints.
            updateHints(VoiceLanguageTable.voiceLanguages.get(language.getLanguage()), true);
            VoiceLanguageSp voiceLanguageSp = VoiceLanguageSp.DEFAULT;
            PreferenceHolder preferenceHolder = VoiceLanguageSp.getInstance();
            String bean2Json = GsonToastUtils.toJson2(language);
            Intrinsics.checkNotNullExpressionValue(bean2Json, "bean2Json(lang)");
            Objects.requireNonNull(preferenceHolder);
            preferenceHolder.putString("voice_source_language", bean2Json);
        } else {
            TextTranslationBinding textTranslationBinding = this.binding;
            if (textTranslationBinding != null) {
                textView = textTranslationBinding.targetLanguageText;
            }
            if (textView != null) {
                textView.setText(language.getName());
            }
            updateHints(VoiceLanguageTable.voiceLanguages.get(language.getLanguage()), false);
            VoiceLanguageSp voiceLanguageSp = VoiceLanguageSp.DEFAULT;
            PreferenceHolder preferenceHolder = VoiceLanguageSp.getInstance();
            String bean2Json = GsonToastUtils.toJson2(language);
            Intrinsics.checkNotNullExpressionValue(bean2Json, "bean2Json(lang)");
            Objects.requireNonNull(preferenceHolder);
            preferenceHolder.putString("voice_target_language", bean2Json);
        }
    }

    /**
     * Flags the item, refreshes currentPlay's row and starts an async load; playback happens later
     * in ttsPlayCallback, and only if this item is still currentPlay's data with pendPlay set.
     * Without a Context nothing happens.
     */
    public final void playTts(VoiceTransBean voiceTransBean) {
        Context context = getContext();
        if (context != null) {
            TtsLoader ttsLoader = TtsLoader.INSTANCE;
            String dstCode = voiceTransBean.getDstCode();
            // A null target code throws here, before any flag is set.
            Intrinsics.checkNotNull(dstCode);
            // Marked as loading and waiting to play, so the loaded audio plays.
            voiceTransBean.setDowning(true);
            voiceTransBean.setPendPlay(true);
            // Refreshes currentPlay's row, which is this item's row only if currentPlay was
            // pointed at it before the call.
            if (this.currentPlay.getPos() != -1 && getTtsAdapter() != null) {
                getTtsAdapter().notifyItemChanged(this.currentPlay.getPos());
            }
            TtsLoader.loadAsync(context, dstCode, voiceTransBean.getDstContent(), this.ttsPlayCallback);
        }
    }

    /**
     * May return null; see ttsAdapter$delegate.
     */
    public final VoiceTransAdapter getTtsAdapter() {
        return (VoiceTransAdapter) this.ttsAdapter$delegate.getValue();
    }

    public final SpeechController getTtsHelper() {
        return (SpeechController) this.ttsHelper$delegate.getValue();
    }

    public final VoiceTranslationVM getViewModel() {
        return (VoiceTranslationVM) this.viewModel$delegate.getValue();
    }

    public final void hideContainer() {
        TextTranslationBinding textTranslationBinding = this.binding;
        ViewGroup viewGroup = textTranslationBinding != null ? textTranslationBinding.resultPanel : null;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * z true writes the source hint and the state view's subtitle; false writes the target hint
     * and the state view's title. A null entry, as for a language missing from VoiceLanguageTable,
     * changes nothing.
     */
    public final void updateHints(VoiceLangeData voiceLangeData, boolean z) {
        if (voiceLangeData != null) {
            Intrinsics.checkNotNullParameter(this.TAG, "tag");
            TextView emptyView = null;
            if (z) {
                TextTranslationBinding textTranslationBinding2 = this.binding;
                TextView textView = textTranslationBinding2 != null ? textTranslationBinding2.sourceHintText : null;
                if (textView != null) {
                    textView.setText(voiceLangeData.getBottomLangStr());
                }
                TextTranslationBinding textTranslationBinding3 = this.binding;
                if (textTranslationBinding3 != null) {
                    TextPairBinding stateView = textTranslationBinding3.stateView;
                    if (stateView != null) {
                        emptyView = stateView.subtitleText;
                    }
                }
                if (emptyView != null) {
                    emptyView.setText(voiceLangeData.getEmptyContent());
                }
            } else {
                TextTranslationBinding textTranslationBinding4 = this.binding;
                TextView textView3 = textTranslationBinding4 != null ? textTranslationBinding4.targetHintText : null;
                if (textView3 != null) {
                    textView3.setText(voiceLangeData.getBottomLangStr());
                }
                TextTranslationBinding textTranslationBinding5 = this.binding;
                if (textTranslationBinding5 != null) {
                    TextPairBinding stateView = textTranslationBinding5.stateView;
                    if (stateView != null) {
                        emptyView = stateView.titleText;
                    }
                }
                if (emptyView != null) {
                    emptyView.setText(voiceLangeData.getEmptyContent());
                }
            }
        }
    }

    public final void requestPermissions() {
        // Both permissions are asked in one request, and the results go to
        // PermissionResultCallback.
        new PermissionRequest(this).permissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE").request(new PermissionResultCallback(this));
    }

    /**
     * Cancels any load, stops the player, clears the current item's flags, resets the icons of
     * bound rows and sets the row to -1. Because pendPlay is cleared, a load that still reports
     * success afterwards is not played, and with the row at -1 no row is refreshed.
     */
    public final void stopPlayback() {
        TtsLoader ttsLoader = TtsLoader.INSTANCE;
        TtsLoader.cancelLoad();
        try {
            PlayerManager.Holder.INSTANCE.stop();
        } catch (Exception unused) {
        }
        VoiceTransBean data = this.currentPlay.getData();
        if (data != null) {
            data.setPendPlay(false);
        }
        VoiceTransBean data2 = this.currentPlay.getData();
        if (data2 != null) {
            data2.setDowning(false);
        }
        VoiceTransBean data3 = this.currentPlay.getData();
        if (data3 != null) {
            data3.setPlaying(false);
        }
        VoiceTransAdapter ttsAdapter = getTtsAdapter();
        if (ttsAdapter != null) {
            // Only bound holders are changed, directly rather than through notifyItemChanged: the
            // animation is set to its end, the loading and play icons are hidden and the play-end
            // icon is shown.
            for (RecyclerView.ViewHolder holder : ttsAdapter.boundHolders) {
                if (holder instanceof VoiceTransAdapter.BaseViewHolder) {
                    VoiceTransAdapter.BaseViewHolder baseViewHolder = (VoiceTransAdapter.BaseViewHolder) holder;
                    baseViewHolder.playIcon.cancelAnimation();
                    baseViewHolder.playIcon.setProgress(1.0f);
                    baseViewHolder.loadingIcon.setAlpha(0.0f);
                    baseViewHolder.playIcon.setAlpha(0.0f);
                    baseViewHolder.playEndIcon.setAlpha(1.0f);
                }
            }
        }
        // The item stays in currentPlay; only its row is cleared.
        this.currentPlay.setPos(-1);
    }

    /**
     * Opens the language dialog for the source side (z true, mode 1900) or the target side (1901),
     * passing str through with that side's recent list. The pick is moved to the front of the
     * recent list, stored in leftLanguage or rightLanguage, and shown and saved through
     * updateLanguage.
     */
    public final void showLanguagePicker(final boolean z, String str) {
        LanguageSelectDialog languageChoiceDialog = new LanguageSelectDialog();
        languageChoiceDialog.extraOptionEnabled = false;
        Bundle bundle = new Bundle();
        bundle.putInt("lang_mode", z ? 1900 : 1901);
        bundle.putString("from_page", "from_page_voice");
        languageChoiceDialog.setArguments(bundle);
        languageChoiceDialog.callback = new LanguageSelectDialog.LanguageSelectCallback() {
            @Override
            public void onLanguageSelected(boolean isSource, Language selected) {
                VoiceTranslationFragment voiceTranslationFragment = VoiceTranslationFragment.this;
                List<Language> recentList = z ? voiceTranslationFragment.leftHistoryLists : voiceTranslationFragment.rightHistoryLists;
                int i = VoiceTranslationFragment.INITIAL_FLAG;
                Objects.requireNonNull(voiceTranslationFragment);
                // Move-to-front with a cap, relying on Language.equals. Picking de in [fr, de, en]
                // gives [de, fr, en]; picking a new f in [a, b, c, d, e] gives [f, a, b, c, d, e],
                // then the last entry is dropped to keep five.
                if (recentList.contains(selected)) {
                    if (recentList.remove(selected)) {
                        recentList.add(0, selected);
                    }
                } else {
                    recentList.add(0, selected);
                    if (recentList.size() > voiceTranslationFragment.maxHistorySize) {
                        recentList.remove(recentList.size() - 1);
                    }
                }
                if (z) {
                    VoiceTranslationFragment.this.leftLanguage = selected;
                } else {
                    VoiceTranslationFragment.this.rightLanguage = selected;
                }
                VoiceTranslationFragment.this.updateLanguage(z, selected);
            }
        };
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        languageChoiceDialog.show(childFragmentManager, z ? 1900 : 1901, str, z ? this.leftHistoryLists : this.rightHistoryLists);
    }

    /**
     * Replaces any dialog that is showing with a new one whose texts depend on str: exactly
     * "RECORD_AUDIO" gives the recording title and message, and any other value gives the storage
     * ones. Confirming restarts the app and finishes the activity; cancelling only finishes it.
     * Without a Context nothing is shown.
     */
    public final void showPermissionDialog(final String str) {
        Dialog dialog = this.ptrView;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = this.ptrView;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        Context context = getContext();
        if (context != null) {
            PermissionDialog permissionDialog = new PermissionDialog(context);
            this.ptrView = permissionDialog;
            permissionDialog.callback = new PermissionDialog.Callback() {
                @Override
                public void onConfirm() {
                    Context context2 = VoiceTranslationFragment.this.getContext();
                    if (context2 != null) {
                        AppContext.restartApp(context2);
                    }
                    Activity activity = VoiceTranslationFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public void onCancel() {
                    Activity activity = VoiceTranslationFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            };
            // Title and message are set after show, on the dialog now held in ptrView.
            permissionDialog.show();
            PermissionDialog dialog3 = this.ptrView;
            if (dialog3 != null) {
                String string = getString(Intrinsics.areEqual(str, "RECORD_AUDIO") ? com.phototranslate.photo.R.string.ts_record_perm_title : com.phototranslate.photo.R.string.ts_store_perm_title);
                Intrinsics.checkNotNullExpressionValue(string, "if (value == \"RECORD_AUD\u2026m_title\n                )");
                dialog3.setTitleText(string);
            }
            PermissionDialog dialog4 = this.ptrView;
            if (dialog4 != null) {
                String string2 = getString(Intrinsics.areEqual(str, "RECORD_AUDIO") ? com.phototranslate.photo.R.string.ts_record_perm_info : com.phototranslate.photo.R.string.ts_store_perm_info);
                Intrinsics.checkNotNullExpressionValue(string2, "if (value == \"RECORD_AUD\u2026rm_info\n                )");
                dialog4.setMessageText(string2);
            }
        }
    }

    @Override
    public void onDestroyView() {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Stops loading and playback and resets rows while the binding and adapter still exist.
        stopPlayback();
        try {
            PlayerManager.Holder.INSTANCE.player.listener = null;
        } catch (Exception unused) {
        }
        VoiceLanguageSp voiceLanguageSp = VoiceLanguageSp.DEFAULT;
        PreferenceHolder preferenceHolder = VoiceLanguageSp.getInstance();
        String bean2Json = GsonToastUtils.toJson2(this.leftHistoryLists);
        Intrinsics.checkNotNullExpressionValue(bean2Json, "bean2Json(\n             \u2026istoryLists\n            )");
        Objects.requireNonNull(preferenceHolder);
        Intrinsics.checkNotNullParameter(bean2Json, "listJson");
        preferenceHolder.putString("voice_source_recent_history", bean2Json);
        PreferenceHolder preferenceHolder2 = VoiceLanguageSp.getInstance();
        String bean2Json2 = GsonToastUtils.toJson2(this.rightHistoryLists);
        Intrinsics.checkNotNullExpressionValue(bean2Json2, "bean2Json(\n             \u2026istoryLists\n            )");
        Objects.requireNonNull(preferenceHolder2);
        Intrinsics.checkNotNullParameter(bean2Json2, "listJson");
        preferenceHolder2.putString("voice_target_recent_history", bean2Json2);
        // If recognition was never used, getTtsHelper builds the handler here just to release it.
        getTtsHelper().release();
        Dialog dialog = this.ptrView;
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        View view = this.rootView;
        TextTranslationBinding textTranslationBinding = this.binding;
        ConstraintLayout constraintLayout = null;
        if (Intrinsics.areEqual(view, textTranslationBinding != null ? textTranslationBinding.sourcePanel : null)) {
            stopListening(true);
        } else {
            TextTranslationBinding textTranslationBinding2 = this.binding;
            if (Intrinsics.areEqual(view, textTranslationBinding2 != null ? textTranslationBinding2.targetPanel : constraintLayout)) {
                stopListening(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * z picks the source views and leftLanguage, or the target views and rightLanguage. The hint,
     * the animation and the recognizer's languages are updated on every call; only from idle does
     * it reset the transcript, show the listening UI and start recognition, so a second call while
     * listening changes languages without restarting.
     */
    public final void startListening(boolean z) {
        Group group = null;
        TextView textView;
        LottieAnimationView lottieAnimationView;
        Language language;
        ViewDataBinding viewDataBinding = this.binding;
        if (z) {
            TextTranslationBinding textTranslationBinding4 = (TextTranslationBinding) viewDataBinding;
            textView = textTranslationBinding4 != null ? textTranslationBinding4.sourceHintText : null;
            TextTranslationBinding textTranslationBinding2 = (TextTranslationBinding) viewDataBinding;
            lottieAnimationView = textTranslationBinding2 != null ? textTranslationBinding2.loadingAnimation : null;
            language = this.leftLanguage;
        } else {
            TextTranslationBinding textTranslationBinding5 = (TextTranslationBinding) viewDataBinding;
            textView = textTranslationBinding5 != null ? textTranslationBinding5.targetHintText : null;
            TextTranslationBinding textTranslationBinding2 = (TextTranslationBinding) viewDataBinding;
            lottieAnimationView = textTranslationBinding2 != null ? textTranslationBinding2.playAnimation : null;
            language = this.rightLanguage;
        }
        if (textView != null) {
            textView.setText(com.phototranslate.photo.R.string.ts_click_to_translator);
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
        }
        String str = "";
        String language2;
        // A missing language or code falls back to an empty string for the table lookup.
        if (language == null || (language2 = language.getLanguage()) == null) {
            language2 = "";
        }
        SpeechController ttsHelper = getTtsHelper();
        // Both slots get the same code from the same lookup, so a language whose entry has code X
        // gives [X, X], and a language with no entry gives two empty strings.
        String[] strArr = new String[2];
        HashMap<String, VoiceLangeData> voiceLanguages = VoiceLanguageTable.voiceLanguages;
        VoiceLangeData voiceLangeData = voiceLanguages.get(language2);
        String ydCode;
        if (voiceLangeData == null || (ydCode = voiceLangeData.getYDCode()) == null) {
            ydCode = "";
        }
        strArr[0] = ydCode;
        VoiceLangeData voiceLangeData2 = voiceLanguages.get(language2);
        if (voiceLangeData2 != null) {
            String ydCode2 = voiceLangeData2.getYDCode();
            if (ydCode2 != null) {
                str = ydCode2;
            }
        }
        strArr[1] = str;
        // Languages are set before startRecognition runs below.
        ttsHelper.setLanguages(strArr);
        if (this.state == this.STATE_IDLE) {
            this.state = this.STATE_LISTENING;
            // Clearing both parts gives asrCallback a fresh transcript to build.
            this.currentSrc = "";
            this._currentDst = "";
            TextTranslationBinding textTranslationBinding6 = this.binding;
            if (textTranslationBinding6 != null) {
                group = textTranslationBinding6.emptyGroup;
            }
            if (group != null) {
                group.setVisibility(View.VISIBLE);
            }
            TextTranslationBinding textTranslationBinding7 = this.binding;
            if (textTranslationBinding7 != null) {
                TextView textView2 = textTranslationBinding7.recognizedText;
                if (textView2 != null) {
                    textView2.setText(com.phototranslate.photo.R.string.ts_on_the_listen);
                }
            }
            TextTranslationBinding textTranslationBinding8 = this.binding;
            if (textTranslationBinding8 != null) {
                WaveLineView waveLineView = textTranslationBinding8.waveView;
                if (waveLineView != null) {
                    waveLineView.start();
                }
            }
            getTtsHelper().startRecognition();
        }
    }

    /**
     * Returns to idle and stops recognition, hides the empty group with INVISIBLE so that it keeps
     * its space, stops the wave, restores that side's hints, and resets its animation to the first
     * frame. Then it clears rootView and the transcript fields; the recognized text view keeps its
     * last text.
     */
    public final void stopListening(boolean z) {
        this.state = this.STATE_IDLE;
        getTtsHelper().stopRecognition();
        TextTranslationBinding textTranslationBinding = this.binding;
        Group group = textTranslationBinding != null ? textTranslationBinding.emptyGroup : null;
        if (group != null) {
            group.setVisibility(View.INVISIBLE);
        }
        TextTranslationBinding textTranslationBinding2 = this.binding;
        if (textTranslationBinding2 != null) {
            WaveLineView waveLineView = textTranslationBinding2.waveView;
            if (waveLineView != null) {
                waveLineView.stop();
            }
        }
        Intrinsics.checkNotNullParameter(this.TAG, "tag");
        if (z) {
            // The source language may still be unset, unlike the target, which starts as English.
            Language language = this.leftLanguage;
            if (language != null) {
                updateHints(VoiceLanguageTable.voiceLanguages.get(language.getLanguage()), true);
            }
            TextTranslationBinding textTranslationBinding3 = this.binding;
            if (textTranslationBinding3 != null) {
                LottieAnimationView lottieAnimationView = textTranslationBinding3.loadingAnimation;
                if (lottieAnimationView != null) {
                    lottieAnimationView.cancelAnimation();
                }
            }
            TextTranslationBinding textTranslationBinding4 = this.binding;
            LottieAnimationView lottieAnimationView2 = textTranslationBinding4 != null ? textTranslationBinding4.loadingAnimation : null;
            if (lottieAnimationView2 != null) {
                lottieAnimationView2.setProgress(0.0f);
            }
        } else {
            updateHints(VoiceLanguageTable.voiceLanguages.get(this.rightLanguage.getLanguage()), false);
            TextTranslationBinding textTranslationBinding5 = this.binding;
            if (textTranslationBinding5 != null) {
                LottieAnimationView lottieAnimationView3 = textTranslationBinding5.playAnimation;
                if (lottieAnimationView3 != null) {
                    lottieAnimationView3.cancelAnimation();
                }
            }
            TextTranslationBinding textTranslationBinding6 = this.binding;
            LottieAnimationView lottieAnimationView4 = textTranslationBinding6 != null ? textTranslationBinding6.playAnimation : null;
            if (lottieAnimationView4 != null) {
                lottieAnimationView4.setProgress(0.0f);
            }
        }
        // With rootView cleared and the view present, a later onPause stops nothing.
        this.rootView = null;
        this.currentSrc = "";
        this._currentDst = "";
    }
}
