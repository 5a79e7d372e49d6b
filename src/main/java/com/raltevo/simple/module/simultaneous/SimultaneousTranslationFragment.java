/*
 * Runs a simultaneous speech translation screen. It restores, normalises and saves the source and
 * target languages, asks for microphone and storage permissions, and starts a lazily built speech
 * controller. That controller reports results to SpeechCallbackHolder, which fills a live
 * source/translation pair and moves finished sentences into a scrolling transcript list. The int
 * state (idle, recording, selecting) is shared by all parts: onPause and onResume change it,
 * updateUiForState shows the matching views, and the adapter reads it on every bind to pick
 * colours and selection icons.
 */
package com.raltevo.simple.module.simultaneous;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.phototranslate.photo.R;
import com.raltevo.simple.AppContext;
import com.raltevo.simple.AsrCallback;
import com.raltevo.simple.BaseFragment2;
import com.raltevo.simple.PermissionResultCallback;
import com.raltevo.simple.FragmentBinding;
import com.raltevo.simple.FragmentClickListener;
import kotlin.jvm.functions.Function0;
import com.raltevo.simple.FunctionObserver;
import com.raltevo.simple.GsonToastUtils;
import kotlin.ranges.IntRange;
import com.raltevo.simple.ItemLongClickListener;
import com.raltevo.simple.LanguageSelectDialog;
import com.raltevo.simple.LanguageRegistry;
import kotlin.Lazy;
import com.raltevo.simple.MathUtils;
import com.raltevo.simple.PermissionDialog;
import com.raltevo.simple.PermissionRequest;
import com.raltevo.simple.PreferenceHolder;
import kotlin.random.Random;
import kotlin.jvm.internal.Reflection;
import com.raltevo.simple.ResultLayoutBinding;
import com.raltevo.simple.SourceLanguageCallback;
import com.raltevo.simple.SpeechController;
import com.raltevo.simple.SystemLocale;
import com.raltevo.simple.TargetLanguageCallback;
import com.raltevo.simple.TranslationViewModel;
import com.raltevo.simple.ViewInsetsHandler;
import com.raltevo.simple.VoiceLanguageSp;
import com.raltevo.simple.YoudaoSpeechHandler;
import com.raltevo.simple.bean.Language;
import com.raltevo.simple.widget.WaveLineView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class SimultaneousTranslationFragment extends BaseFragment2<FragmentBinding> {
    public static final int UNUSED_FLAG = 0;
    /**
     * The three values held in state; updateUiForState handles exactly these, so any other value
     * leaves every view as it was.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_SELECTING = 3;

    /**
     * Last dialog built by showPermissionDialog, kept so a later call can dismiss it first if it
     * is still on screen.
     */
    public PermissionDialog permissionDialog;
    /**
     * Set in onPause when recognition was running so onResume can restart it; onResume clears it
     * after handling it, and setupViews resets it for a new view.
     */
    public boolean pendingResume;
    /**
     * Written by LanguageSelectedHandler when a source is picked; the constructor leaves it null,
     * unlike dstLanguage.
     */
    public Language srcLanguage;
    public final String logTag = "SimultaneousTranslationFragment";
    public final Lazy viewModelLazy;
    public Language dstLanguage;
    public int state;
    public final AsrCallback speechListener;
    /**
     * The sentence currently shown live: onAsrResult overwrites it, the result after a sentence
     * ending moves it into the list, and the idle state clears it.
     */
    public final SimulVoiceEntity currentEntity = new SimulVoiceEntity("", "", false);
    public final Lazy engineLazy;
    public final Lazy adapterLazy;
    /**
     * Source of getTranscript's text; this is a separate list from TranscriptAdapter.items, which
     * addEntry fills.
     */
    public final List<SimulVoiceEntity> entries = new ArrayList<>();

    /**
     * The first call creates the model or fetches it from this fragment's own ViewModelStore, so
     * it is scoped to this fragment and not to the activity.
     */
    public final TranslationViewModel getViewModel() {
        return (TranslationViewModel) viewModelLazy.getValue();
    }

    public SimultaneousTranslationFragment() {
        // The provider returns this fragment, so ViewModelStoreProvider resolves this fragment's
        // store when the lazy is first read.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The null factory producer means the default view model factory is used.
        this.viewModelLazy = FragmentViewModelLazyKt
                .createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TranslationViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        String info = AppContext.getString(R.string.ts_yd_en);
        // English is the default target before any saved or picked language replaces it.
        this.dstLanguage = new Language("en", info, 0);
        this.state = STATE_IDLE;
        this.speechListener = new SpeechCallbackHolder();
        // The speech handler is only created on the first getSpeechController call; onDestroyView
        // calls it too, so a handler never used before is created there and released at once.
        this.engineLazy = LazyKt.lazy(new VoiceEngineFactory());
        this.adapterLazy = LazyKt.lazy(new AdapterFactory());
    }

    public final SpeechController getSpeechController() {
        return (SpeechController) engineLazy.getValue();
    }

    /**
     * Asks for microphone and external storage access together; PermissionResultCallback receives
     * the outcome, and setupViews calls this once per view.
     */
    public final void requestPermissions() {
        new PermissionRequest(this).permissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE").request(new PermissionResultCallback(this));
    }

    public final TranscriptAdapter getAdapter() {
        return (TranscriptAdapter) adapterLazy.getValue();
    }

    /**
     * Applies the current state to the views. Every binding and view is null-checked, so calls
     * made without a view change only the data. Each branch ends with notifyDataSetChanged so rows
     * rebind with the state's colours and icon visibility.
     */
    public final void updateUiForState() {
        View view;
        switch (state) {
            case STATE_IDLE: {
                if (binding != null) {
                    view = binding.idleGroup;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                if (binding != null) {
                    view = binding.recordingGroup;
                    if (view != null) {
                        // INVISIBLE, not GONE, keeps the recording group's layout space while it
                        // is hidden.
                        view.setVisibility(View.INVISIBLE);
                    }
                }
                if (binding != null) {
                    WaveLineView waveView = binding.waveView;
                    if (waveView != null) {
                        waveView.stop();
                    }
                }
                if (this.binding != null) {
                    view = binding.recordContainer;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                if (this.binding != null) {
                    view = binding.selectionBar;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                if (this.binding != null) {
                    view = binding.hintView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                if (this.binding != null) {
                    view = binding.emptyHint;
                    if (view != null) {
                        // The empty hint depends on the adapter's list: with 0 items it shows,
                        // with 3 it is hidden.
                        view.setVisibility(this.getAdapter().items.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                }
                if (this.binding != null) {
                    TextView statusText = binding.statusText;
                    if (statusText != null) {
                        statusText.setText(R.string.ts_listening);
                    }
                }
                if (this.binding != null) {
                    TextView srcTextView = binding.srcTextView;
                    if (srcTextView != null) {
                        srcTextView.setText("");
                    }
                }
                if (this.binding != null) {
                    TextView dstTextView = binding.dstTextView;
                    if (dstTextView != null) {
                        dstTextView.setText("");
                    }
                }
                // Clearing the live entity matters because onAsrResult may later commit it through
                // addEntry; an empty source makes addEntry return without adding a row.
                this.currentEntity.setSrcContent("");
                this.currentEntity.setDstContent("");
                this.getAdapter().notifyDataSetChanged();
                break;
            }
            case STATE_RECORDING: {
                if (this.binding != null) {
                    view = binding.idleGroup;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                if (this.binding != null) {
                    view = binding.recordingGroup;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                if (this.binding != null) {
                    WaveLineView waveView = binding.waveView;
                    if (waveView != null) {
                        waveView.start();
                    }
                }
                if (this.binding != null) {
                    view = binding.recordContainer;
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
                if (this.binding != null) {
                    view = binding.emptyHint;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                this.getAdapter().notifyDataSetChanged();
                break;
            }
            // Selection mode only shows the selection bar and hint and hides the record button;
            // the idle, recording and wave views keep whatever state they had.
            case STATE_SELECTING: {
                if (this.binding != null) {
                    view = binding.selectionBar;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                if (this.binding != null) {
                    view = binding.recordContainer;
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
                if (this.binding != null) {
                    view = binding.hintView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                this.getAdapter().notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Opens the language picker in this fragment's child fragment manager. Mode 1900 marks a
     * source pick and 1901 a target pick; it goes both into the arguments and into show, and the
     * callback carries the same side flag.
     */
    public final void showLanguagePicker(boolean isSource, String tag) {
        LanguageSelectDialog dialog = new LanguageSelectDialog();
        dialog.extraOptionEnabled = false;
        Bundle arguments = new Bundle();
        int mode = isSource ? 1900 : 1901;
        arguments.putInt("lang_mode", mode);
        arguments.putString("from_page", "from_page_sim_voice");
        dialog.setArguments(arguments);
        dialog.callback = new LanguageSelectedHandler(isSource, this);
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        dialog.show(childFragmentManager, mode, tag, null);
    }

    /**
     * Puts the language name on the label or labels and saves the language as JSON under the key
     * setupViews reads on the next start. The source side updates two labels and the target side
     * one. The preference is written even when there is no binding.
     */
    public final void updateLanguageLabel(boolean isSource, Language lang) {
        TextView label;
        if (isSource) {
            FragmentBinding sourceBinding = this.binding;
            if (sourceBinding != null) {
                label = sourceBinding.sourceLabel;
            } else {
                label = null;
            }
            if (label != null) {
                label.setText(lang.getName());
            }
            FragmentBinding subBinding = this.binding;
            if (subBinding != null) {
                label = subBinding.sourceSubLabel;
            } else {
                label = null;
            }
            if (label != null) {
                label.setText(lang.getName());
            }
            PreferenceHolder preferences = VoiceLanguageSp.getInstance();
            String json = GsonToastUtils.toJson2(lang);
            preferences.putString("sim_source_language", json);
        } else {
            FragmentBinding targetBinding = this.binding;
            if (targetBinding != null) {
                label = targetBinding.targetLabel;
            } else {
                label = null;
            }
            if (label != null) {
                label.setText(lang.getName());
            }
            PreferenceHolder preferences = VoiceLanguageSp.getInstance();
            String json = GsonToastUtils.toJson2(lang);
            preferences.putString("sim_target_language", json);
        }
    }

    /**
     * Builds the text of the selected rows, each as source, newline, translation, newline. Two
     * selected rows ("a", "b") and ("c", "d") give "a\nb\nc\nd\n"; with none selected the result
     * is "".
     */
    public final String getTranscript() {
        StringBuffer buffer = new StringBuffer();
        Iterator<SimulVoiceEntity> iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            SimulVoiceEntity entity = iterator.next();
            if (entity.isSelect()) {
                buffer.append(entity.getSrcContent());
                buffer.append("\n");
                buffer.append(entity.getDstContent());
                buffer.append("\n");
            }
        }

        return buffer.toString();
    }

    /**
     * A null or empty source adds nothing; the translation may be empty. The new row is appended
     * to the adapter's items and announced as a one-item insert at the old size, then the list
     * scrolls to it. With 4 items, the row is inserted at position 4, the count becomes 5 and the
     * scroll goes to position 4.
     */
    public final void addEntry(String src, String dst) {
        if (src != null) {
            if (src.length() == 0) {
                return;
            }
            TranscriptAdapter adapter = getAdapter();
            SimulVoiceEntity entity = new SimulVoiceEntity(src, dst, false);
            int size = adapter.items.size();
            adapter.items.add(entity);
            adapter.notifyItemRangeInserted(size, adapter.items.size() - size);
            int count = getAdapter().items.size();
            if (this.binding != null) {
                RecyclerView transcriptList = binding.transcriptList;
                if (transcriptList != null) {
                    transcriptList.scrollToPosition(count - 1);
                }
            }
        }
    }

    /**
     * Replaces any permission dialog still on screen with a new one. Without an attached context
     * nothing is shown and the old reference stays. Confirm opens the app settings and then
     * finishes the activity; cancel only finishes it.
     */
    public final void showPermissionDialog(String permission) {
        Dialog shownDialog = permissionDialog;
        if (shownDialog != null && shownDialog.isShowing()) {
            Dialog dialogToDismiss = permissionDialog;
            if (dialogToDismiss != null) {
                dialogToDismiss.dismiss();
            }
        }
        Context context = getContext();
        if (context != null) {
            PermissionDialog dialog = new PermissionDialog(context);
            permissionDialog = dialog;
            dialog.callback = new PermissionDialog.Callback() {
                @Override
                public void onConfirm() {
                    Context context = SimultaneousTranslationFragment.this.getContext();
                    if (context != null) {
                        AppContext.openAppSettings(context);
                    }
                    Activity activity = SimultaneousTranslationFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public void onCancel() {
                    Activity activity = SimultaneousTranslationFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            };
            // Title and message are set after show(), on the dialog kept in permissionDialog.
            dialog.show();
            PermissionDialog titleDialog = permissionDialog;
            if (titleDialog != null) {
                // Only the exact string "RECORD_AUDIO" selects the microphone texts; any other
                // value, null included since areEqual accepts null, selects the storage texts.
                String title = getString(Intrinsics.areEqual(permission, "RECORD_AUDIO")
                        ? R.string.ts_record_perm_title
                        : R.string.ts_store_perm_title);
                titleDialog.setTitleText(title);
            }
            PermissionDialog messageDialog = permissionDialog;
            if (messageDialog != null) {
                String message = getString(Intrinsics.areEqual(permission, "RECORD_AUDIO")
                        ? R.string.ts_record_perm_info
                        : R.string.ts_store_perm_info);
                messageDialog.setMessageText(message);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The speech controller is released before the superclass tears the view down.
        this.getSpeechController().release();
        super.onDestroyView();
    }

    /**
     * A pause while recording stops recognition and drops to idle without refreshing the views. A
     * pause in any other state sets pendingResume to false, so nothing restarts.
     */
    @Override
    public void onPause() {
        super.onPause();
        boolean recording = this.state == STATE_RECORDING;
        this.pendingResume = recording;
        if (recording) {
            this.getSpeechController().stopRecognition();
            this.state = STATE_IDLE;
        }
    }

    @Override
    public void onResume() {
        // Example: paused while recording gives pendingResume true and state idle, so resume
        // restarts recognition and sets state to recording. If state is no longer idle by then,
        // only the flag is cleared.
        super.onResume();
        if (this.pendingResume) {
            if (this.state == STATE_IDLE) {
                this.getSpeechController().startRecognition();
                this.state = STATE_RECORDING;
            }
            this.pendingResume = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simultaneous_translation_layout;
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        View target;

        // Observers are registered first so the values set below reach them once this fragment's
        // lifecycle is active.
        getViewModel().srcLang.observe(this, new FunctionObserver(new SourceLanguageCallback(this), 0));
        getViewModel().targetLang.observe(this, new FunctionObserver(new TargetLanguageCallback(this), 1));

        // Restore the saved languages, falling back to the system language and English
        TranslationViewModel viewModel = this.getViewModel();
        String systemLanguage = SystemLocale.getLocale().getLanguage();
        Locale locale = Locale.ROOT;
        // Lowercasing with Locale.ROOT keeps the result independent of the device's default locale
        // rules.
        String code = systemLanguage.toLowerCase(locale);
        String savedSource = VoiceLanguageSp.getInstance().getPreferences().getString("sim_source_language", "");
        MutableLiveData<Language> srcLang = viewModel.srcLang;
        Language sourceLanguage;
        // With no saved source, the system language is mapped as follows. A code starting with
        // "zh" other than "zh-twn" becomes zh-CHS with the simplified name, and the labelled break
        // skips the next check. Exactly "zh-twn" becomes zh-TWN. Anything else keeps its code with
        // the ts_main_text_check_language name, for example "fr" stays "fr".
        if (savedSource.length() == 0) {
            String name = AppContext.getString(R.string.ts_main_text_check_language);
            resolve: {
                if (code.startsWith("zh")) {
                    String lower = code.toLowerCase(locale);
                    if (!Intrinsics.areEqual(lower, "zh-twn")) {
                        name = AppContext.getString(R.string.ts_yd_zh_chs);
                        code = "zh-CHS";
                        break resolve;
                    }
                }
                String lower = code.toLowerCase(locale);
                if (Intrinsics.areEqual(lower, "zh-twn")) {
                    name = AppContext.getString(R.string.ts_yd_zh_twn);
                    code = "zh-TWN";
                }
            }
            sourceLanguage = new Language(code, name, 0);
        } else {
            sourceLanguage = GsonToastUtils.fromJson2(savedSource, Language.class);
        }
        srcLang.setValue(sourceLanguage);
        PreferenceHolder preferences = VoiceLanguageSp.getInstance();
        String englishName = AppContext.getString(R.string.ts_yd_en);
        String defaultTarget = GsonToastUtils.toJson2(new Language("en", englishName, 0));
        // Unlike the source, the target read falls back to English's JSON, so a missing key never
        // needs special handling.
        String savedTarget = preferences.getPreferences().getString("sim_target_language", defaultTarget);
        Language targetLanguage = GsonToastUtils.fromJson2(savedTarget, Language.class);
        viewModel.targetLang.setValue(targetLanguage);

        // Replace the restored languages with the matching entries of the supported list
        List<Language> languages = LanguageRegistry.allLanguages;
        Language currentSource = viewModel.srcLang.getValue();
        Language currentTarget = viewModel.targetLang.getValue();
        int englishIndex = languages.indexOf(new Language("en", "", 0));
        int sourceIndex = languages.indexOf(currentSource);
        if (sourceIndex != -1) {
            viewModel.srcLang.setValue(languages.get(sourceIndex));
        } else if (englishIndex != -1) {
            viewModel.srcLang.setValue(languages.get(englishIndex));
        }
        int targetIndex = languages.indexOf(currentTarget);
        if (targetIndex != -1) {
            viewModel.targetLang.setValue(languages.get(targetIndex));
        } else if (englishIndex != -1) {
            viewModel.targetLang.setValue(languages.get(englishIndex));
        }
        PreferenceHolder sourcePreferences = VoiceLanguageSp.getInstance();
        String sourceJson = GsonToastUtils.toJson2(viewModel.srcLang.getValue());
        sourcePreferences.putString("sim_source_language", sourceJson);
        PreferenceHolder targetPreferences = VoiceLanguageSp.getInstance();
        String targetJson = GsonToastUtils.toJson2(viewModel.targetLang.getValue());
        targetPreferences.putString("sim_target_language", targetJson);

        this.requestPermissions();
        if (this.binding != null) {
            View insetsView = binding.insetsView;
            if (insetsView != null) {
                ViewCompat.setOnApplyWindowInsetsListener(insetsView, new ViewInsetsHandler(insetsView, this));
            }
        }

        // A recreated view always starts idle with no pending restart, whatever state the previous
        // view ended in.
        this.pendingResume = false;
        this.state = STATE_IDLE;
        if (this.binding != null) {
            RecyclerView transcriptList = binding.transcriptList;
            if (transcriptList != null) {
                Context context = this.getContext();
                transcriptList.setLayoutManager(new LinearLayoutManager(context));
            }
        }

        if (this.binding != null) {
            RecyclerView transcriptList = binding.transcriptList;
            if (transcriptList != null) {
                transcriptList.setAdapter(this.getAdapter());
            }
        }

        // Each FragmentClickListener index marks one control: 0 back, 1 record, 2 stop, 3 switch,
        // 4 hint, 5 to 7 the result layout's expand, share and speak, 8 and 9 the language labels.
        FragmentClickListener listener = new FragmentClickListener(this, 0);
        if (this.binding != null) {
            target = binding.backButton;
            if (target != null) {
                target.setOnClickListener(listener);
            }
        }

        listener = new FragmentClickListener(this, 1);
        if (this.binding != null) {
            target = binding.recordContainer;
            if (target != null) {
                target.setOnClickListener(listener);
            }
        }

        listener = new FragmentClickListener(this, 2);
        if (this.binding != null) {
            target = binding.stopButton;
            if (target != null) {
                target.setOnClickListener(listener);
            }
        }

        if (this.binding != null) {
            View waveView = binding.waveView;
            if (waveView != null) {
                // The wave view reuses the index 2 listener, so tapping it acts like the stop
                // button.
                waveView.setOnClickListener(listener);
            }
        }

        listener = new FragmentClickListener(this, 3);
        if (this.binding != null) {
            target = binding.switchButton;
            if (target != null) {
                target.setOnClickListener(listener);
            }
        }

        listener = new FragmentClickListener(this, 4);
        if (this.binding != null) {
            target = binding.hintView;
            if (target != null) {
                target.setOnClickListener(listener);
            }
        }

        FragmentClickListener resultListener = new FragmentClickListener(this, 5);
        if (this.binding != null) {
            ResultLayoutBinding resultLayout = binding.resultLayout;
            if (resultLayout != null) {
                target = resultLayout.expandButton;
                if (target != null) {
                    target.setOnClickListener(resultListener);
                }
            }
        }

        resultListener = new FragmentClickListener(this, 6);
        if (this.binding != null) {
            ResultLayoutBinding resultLayout = binding.resultLayout;
            if (resultLayout != null) {
                target = resultLayout.shareButton;
                if (target != null) {
                    target.setOnClickListener(resultListener);
                }
            }
        }

        resultListener = new FragmentClickListener(this, 7);
        if (this.binding != null) {
            ResultLayoutBinding resultLayout = binding.resultLayout;
            if (resultLayout != null) {
                target = resultLayout.speakButton;
                if (target != null) {
                    target.setOnClickListener(resultListener);
                }
            }
        }

        resultListener = new FragmentClickListener(this, 8);
        if (this.binding != null) {
            target = binding.sourceLabel;
            if (target != null) {
                target.setOnClickListener(resultListener);
            }
        }

        resultListener = new FragmentClickListener(this, 9);
        if (this.binding != null) {
            target = binding.targetLabel;
            if (target != null) {
                target.setOnClickListener(resultListener);
            }
        }
    }

    /**
     * Owns the rows shown in the transcript list; addEntry appends to items, and each bind reads
     * the fragment's state.
     */
    public final class TranscriptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<SimulVoiceEntity> items = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = SimultaneousTranslationFragment.this.getLayoutInflater().inflate(R.layout.item_sim_layout, parent, false);
            return new TranscriptViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TranscriptViewHolder viewHolder = (TranscriptViewHolder) holder;
            SimulVoiceEntity entity = items.get(position);
            SimultaneousTranslationFragment fragment = SimultaneousTranslationFragment.this;
            // The selection flag is reset outside selection mode because holders are recycled
            // between rows.
            if (fragment.state == STATE_SELECTING) {
                viewHolder.stateIcon.setVisibility(View.VISIBLE);
                viewHolder.stateIcon.setSelected(entity.isSelect());
            } else {
                viewHolder.stateIcon.setVisibility(View.GONE);
                viewHolder.stateIcon.setSelected(false);
            }

            // While recording, source and translation use the same colour; otherwise they use two
            // different colours.
            if (fragment.state == STATE_RECORDING) {
                viewHolder.srcText.setTextColor(Color.parseColor("#b3b3b3"));
                viewHolder.dstText.setTextColor(Color.parseColor("#b3b3b3"));
            } else {
                viewHolder.srcText.setTextColor(Color.parseColor("#808080"));
                viewHolder.dstText.setTextColor(Color.parseColor("#000000"));
            }

            viewHolder.srcText.setText(entity.getSrcContent());
            viewHolder.dstText.setText(entity.getDstContent());
            // Listeners are set again on every bind because a recycled holder may now show a
            // different entity.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(fragment, viewHolder, entity));

            viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(fragment));
        }
    }

    /**
     * Caches the row's two texts and state icon; item_sim_layout must hold views with these ids
     * and types for the casts to pass.
     */
    public final class TranscriptViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView srcText;
        public final AppCompatTextView dstText;
        public final AppCompatImageView stateIcon;

        public TranscriptViewHolder(View view) {
            super(view);
            View srcView = view.findViewById(R.id.tv_sim_src_view);
            this.srcText = (AppCompatTextView) srcView;
            View dstView = view.findViewById(R.id.tv_sim_dst_view);
            this.dstText = (AppCompatTextView) dstView;
            View stateView = view.findViewById(R.id.view_state);
            this.stateIcon = (AppCompatImageView) stateView;
        }
    }

    /**
     * Receives recognition callbacks and commits each sentence one result late. For example,
     * ("Hello", false) shows Hello live, then ("Hello world", true) shows Hello world. The next
     * ("How", false) first adds "Hello world" as a row and then shows How. A finished sentence
     * therefore stays only in currentEntity until another result arrives or idle clears it.
     */
    public final class SpeechCallbackHolder implements AsrCallback {
        // Whether the previous result closed a sentence
        public boolean lastEnding;

        @Override
        public void onAsrPartial(String src, String dst) {
            // Partial results are not shown
        }

        @Override
        public void onAsrStart() {
            SimultaneousTranslationFragment fragment = SimultaneousTranslationFragment.this;
            if (fragment.binding != null) {
                WaveLineView waveView = fragment.binding.waveView;
                if (waveView != null) {
                    // Recognition start sets the wave to a random volume from a lower range than
                    // result updates use.
                    waveView.setVolume(MathUtils.randomIn(new IntRange(30, 40), Random.Default));
                }
            }
        }

        @Override
        public void onAsrResult(String src, String dst, boolean ending) {
            SimultaneousTranslationFragment fragment = SimultaneousTranslationFragment.this;
            if (fragment.binding != null) {
                WaveLineView waveView = fragment.binding.waveView;
                if (waveView != null) {
                    waveView.setVolume(MathUtils.randomIn(new IntRange(60, 90), Random.Default));
                }
            }

            // lastEnding is updated even when not recording, so a result that arrives outside
            // recording still decides whether the next one commits.
            boolean previousEnding = lastEnding;
            if (fragment.state == STATE_RECORDING) {
                if (previousEnding) {
                    fragment.addEntry(fragment.currentEntity.getSrcContent(), fragment.currentEntity.getDstContent());
                }

                fragment.currentEntity.setSrcContent(src);
                fragment.currentEntity.setDstContent(dst);
                if (fragment.binding != null) {
                    TextView statusText = fragment.binding.statusText;
                    if (statusText != null) {
                        statusText.setText("");
                    }
                }

                if (fragment.binding != null) {
                    TextView srcTextView = fragment.binding.srcTextView;
                    if (srcTextView != null) {
                        srcTextView.setText(fragment.currentEntity.getSrcContent());
                    }
                }

                if (fragment.binding != null) {
                    TextView dstTextView = fragment.binding.dstTextView;
                    if (dstTextView != null) {
                        dstTextView.setText(fragment.currentEntity.getDstContent());
                    }
                }
            }

            lastEnding = ending;
        }

        @Override
        public void onAsrStop() {
            // Nothing to do when recognition stops
        }
    }

    /**
     * Lazy initializer for adapterLazy; it builds one adapter, which the lazy then keeps.
     */
    public final class AdapterFactory extends Lambda implements Function0 {
        public AdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new TranscriptAdapter();
        }
    }

    /**
     * Lazy initializer for engineLazy; it creates the speech handler with speechListener, so every
     * recognition callback goes to SpeechCallbackHolder.
     */
    public final class VoiceEngineFactory extends Lambda implements Function0 {
        public VoiceEngineFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new YoudaoSpeechHandler(speechListener);
        }
    }

}
