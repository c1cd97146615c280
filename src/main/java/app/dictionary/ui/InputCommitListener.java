/*
 * A callback object whose meaning depends on kind and on what target is. commitContent turns
 * content committed by an input method into a payload for the target view. createComponent either
 * hands back the target itself or builds a HeartbeatController from a component container.
 * loadConsentForm loads the consent form for a DictionaryActivityPagerAZ target unless consent is
 * already satisfied. Only createComponent reads kind; the other two rely on the caller supplying a
 * target of the right type.
 */
package app.dictionary.ui;

import viewcompat.ViewContentHelper;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;
import com.google.android.gms.internal.ads.On;

import java.util.concurrent.Executor;

import consent.CachedProvider;
import consent.ConsentError;
import consent.ConsentState;

public final class InputCommitListener implements consentapi.ConsentUpdateCallback, components.ComponentFactory {
    public final int kind;
    public final Object target;

    public InputCommitListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns true only when performReceiveContent returns null for the payload, and false when
     * the permission request fails or a payload comes back.
     */
    public boolean commitContent(platform.ValueHolder content, int flags, Bundle opts) {
        viewcompat.ContentBuilder builder;
        // On API 25 and up with the grant-read flag set, read permission is requested first. If
        // that throws, the content is refused with false before anything is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((inputcompat.InputContent) content.value).requestPermission();
            }
            catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo contentInfo = (InputContentInfo) ((inputcompat.InputContent) content.value).unwrap();
            // A copy of opts, or a new bundle when opts is null, carries the platform
            // InputContentInfo under the extra key, leaving the caller's bundle untouched.
            Bundle extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
            opts = extras;
        }
        inputcompat.InputContent inputContent = (inputcompat.InputContent) content.value;
        android.content.ClipDescription description = inputContent.getDescription();
        android.net.Uri uri = inputContent.getContentUri();
        // The clip has one item, the content URI, under the content's own description.
        ClipData clipData = new ClipData(description, new ClipData.Item(uri));
        // API 31+ builds the payload natively; older levels go through the legacy builder, both
        // with the input method as source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder = new platform.ValueHolder(clipData, ContentInfo.SOURCE_INPUT_METHOD);
        }
        else {
            viewcompat.LegacyContentBuilder legacyBuilder = new viewcompat.LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        // uri is reused for the link URI. It and the possibly augmented extras go on whichever
        // builder was chosen above.
        uri = inputContent.getLinkUri();
        builder.setLinkUri(uri);
        builder.setExtras(opts);
        viewcompat.ContentPayload payload = builder.build();
        return ViewContentHelper.performReceiveContent((View) this.target, payload) == null;
    }

    @Override
    public Object createComponent(registry.Container container) {
        // Kind 2 returns the stored target as the component. Every other kind treats target as the
        // qualified key of the executor to inject.
        switch (this.kind) {
            case 2: {
                return this.target;
            }
            default: {
                // All five constructor inputs come from the container: Context, the app handle's
                // persistence key, the set of HeartbeatConsumer bindings, a UserAgentSource
                // provider, and the executor qualified by target.
                return new heartbeat.HeartbeatController((Context)container.get(Context.class), ((appcore.AppHandle)container.get(appcore.AppHandle.class)).getPersistenceKey(), container.setOf(heartbeat.HeartbeatConsumer.class), container.getProvider(platform.UserAgentSource.class), (Executor)container.getQualified((components.QualifiedKey)this.target));
            }
        }
    }

    @Override
    public void loadConsentForm() {
        DictionaryActivityPagerAZ activity = (DictionaryActivityPagerAZ) this.target;
        ConsentUpdateListener consentUpdateListener = new ConsentUpdateListener(activity);
        // When the cached consent state is already satisfied, the listener is called with null and
        // no form is loaded.
        if (((ConsentState)((CachedProvider)consent.ConsentComponent.from(activity).stateProvider).get()).isSatisfied()) {
            consentUpdateListener.a(null);
            return;
        }
        consent.FormLoader formLoader = (consent.FormLoader)((CachedProvider)consent.ConsentComponent.from(activity).loaderProvider).get();
        // The main-thread checks come before the listeners are built and before the pending config
        // is read.
        consent.ThreadChecks.ensureMainThread();
        On onConsentFormDismissedListener = new On(activity, 29, consentUpdateListener);
        callbacks.FailureCallback onConsentFormLoadFailureListener = new callbacks.FailureCallback(consentUpdateListener, 24);
        consent.ThreadChecks.ensureMainThread();
        // With no pending config, the failure listener gets a ConsentError with code 3 converted
        // to a form error, and nothing else is built.
        consent.FormConfig formConfig = (consent.FormConfig)formLoader.pendingConfig.get();
        if (formConfig == null) {
            onConsentFormLoadFailureListener.onFailure(new ConsentError("No available form can be built.", 3).toFormError());
            return;
        }
        consent.FormBuilderFactory builderFactory = (consent.FormBuilderFactory)formLoader.builderFactoryProvider.get();
        consent.ConsentComponent component = builderFactory.component;
        // The renderer needs formProvider, the presenter needs the renderer, and formFactory needs
        // the presenter. So formProvider starts empty and receives formFactory as its delegate
        // only after the chain exists.
        providers.InstanceProvider contextProvider = (providers.InstanceProvider)component.contextProvider;
        CachedProvider hostProvider = CachedProvider.of(new consent.DelegatingProvider(contextProvider, 1));
        providers.InstanceProvider configProvider = new providers.InstanceProvider(formConfig);
        consent.DelegatingProvider formProvider = new consent.DelegatingProvider();
        providers.InstanceProvider sharedContext = (providers.InstanceProvider)component.contextProvider;
        CachedProvider primary = (CachedProvider)component.primaryProvider;
        consent.FormRenderer renderer = new consent.FormRenderer(sharedContext, hostProvider, (CachedProvider)component.cacheProvider, (consent.ConsentSettings)component.settings, formProvider, primary);
        consent.FormPresenter presenter = new consent.FormPresenter(hostProvider, renderer);
        CachedProvider formFactory = CachedProvider.of(new formfactory.FormProviderFactory(sharedContext, (CachedProvider)component.secondaryProvider, hostProvider, primary, configProvider, presenter));
        // the delegate may only be set once
        if (formProvider.delegate != null) {
            throw new IllegalStateException();
        }
        // Once the delegate is set, the form obtained through formProvider is loaded with the
        // dismissal and load-failure listeners.
        formProvider.delegate = formFactory;
        ((consent.ConsentForm)formProvider.get()).load(onConsentFormDismissedListener, onConsentFormLoadFailureListener);
    }
}
