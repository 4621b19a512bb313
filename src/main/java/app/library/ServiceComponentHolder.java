/*
 * Multi-role holder whose kind code decides what delegate holds and which of its many interface
 * methods apply. Depending on kind, it serves as a dependency-injection component builder or
 * supplier, a content info builder or value, a list of header name/value pairs, a route set, an
 * instance factory, a flow collector for view models, a swipe-dismiss command or a theme helper.
 * Constructors fix kind and delegate. Most methods cast delegate to the type their role expects
 * without looking at kind. A builder holder yields a new kind 11 holder through buildContentInfo,
 * and a service component holder needs service before build.
 */
package app.library;


import app.compat.accessibility.ViewCommand;
import app.compat.view.ContentInfoBuilder;
import app.compat.view.ContentInfoSource;
import app.compat.view.ContentInfoWrapper;
import app.compat.view.SoftwareKeyboardControllerApi30;
import app.compat.view.SoftwareKeyboardControllerLegacy;

import com.milelia.security.databinding.MediaContentBinding;

import app.di.AppComponent;
import app.di.ServiceComponentImpl;

import app.installation.HeaderContainerBinding;

import app.json.InstanceFactory;
import app.json.UnsafeAllocator;
import app.json.reflect.ReflectionHelper;

import app.net.HeaderChecks;
import app.net.ResolveRequest;
import app.net.Route;
import app.net.connection.ConnectionPool;

import app.provider.ProviderContext;
import app.provider.ProviderRegistry;
import app.provider.ValueProvider;

import app.resolve.Resolver;
import results.ResultHolder;
import app.text.TextViewHelper;

import android.app.Activity;
import android.app.Service;
import android.content.ClipData;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.TextView;


import com.google.android.material.behavior.SwipeDismissBehavior;
import com.milelia.App;
import com.milelia.security.presentation.gallery.media_content.MediaContentFragment;
import com.milelia.security.viewmodels.CameraReceiverViewModel;
import com.milelia.security.viewmodels.ReceiverMicViewModel;
import com.milelia.security.viewmodels.RemoteCameraViewModel;
import com.milelia.security.viewmodels.TransmitterMicViewModel;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class ServiceComponentHolder implements FlowCollector, ValueProvider, ContentInfoBuilder, Resolver, ContentInfoSource,
        InstanceFactory, ViewCommand, ServiceComponentBuilder, ComponentSupplier
{
    public static volatile ServiceComponentHolder instance;
    /**
     * Selects the role: constructors set it, and emit, create and toString switch on it to decide
     * how delegate is read.
     */
    public final int kind;
    /**
     * The object the current role works on; methods cast it to their expected type, so a call
     * meant for another kind fails with ClassCastException.
     */
    public Object delegate;

    /**
     * Kind 1 gets a connection pool, 2 a list, 4 an insertion-ordered set, 7 a provider registry,
     * and every other kind a plain hash set.
     */
    public ServiceComponentHolder(int kind) {
        this.kind = kind;
        if (kind == 1) {
            delegate = new ConnectionPool(TimeUnit.MINUTES);
        } else if (kind == 2) {
            // Header storage where names and values alternate, so ten headers fill the initial
            // capacity of 20.
            delegate = new ArrayList(20);
        } else if (kind == 4) {
            delegate = new LinkedHashSet();
        } else if (kind != 7) {
            delegate = new HashSet();
        } else {
            delegate = new ProviderRegistry();
        }
    }

    public ServiceComponentHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null; the boolean only selects this overload.
     */
    public ServiceComponentHolder(int kind, boolean anonymous) {
        this.kind = kind;
    }

    @Override
    public ServiceComponent build() {
        // Throws unless service has already supplied a Service, so service must be called before
        // build.
        Preconditions.checkBuilderRequirement((Service) this.delegate, Service.class);
        return new ServiceComponentImpl();
    }

    public ServiceComponentHolder(final Object delegate) {
        this.kind = 17;
        // The cast makes a non-InputContentInfo argument fail here rather than later in
        // requestPermission.
        this.delegate = (InputContentInfo) delegate;
    }

    public ServiceComponentHolder(final ClipData clipData, final int source) {
        this.kind = 10;
        // Kind 10 wraps a platform content builder; setExtras, setLinkUri and setFlags change it,
        // and buildContentInfo produces the finished value.
        this.delegate = new ContentInfo.Builder(clipData, source);
    }

    public ServiceComponentHolder(final ResultHolder delegate) {
        this.kind = 5;
        Collections.synchronizedMap(new HashMap());
        this.delegate = delegate;
    }

    public ServiceComponentHolder(Activity activity) {
        super();
        this.kind = 9;
        this.delegate = activity;
    }

    public ServiceComponentHolder(final WindowInsetsController windowInsetsController) {
        this.kind = 12;
        // Given the insets controller directly with no view, unlike the view constructor below.
        final SoftwareKeyboardControllerApi30 controller = new SoftwareKeyboardControllerApi30(null);
        controller.controller = windowInsetsController;
        this.delegate = controller;
    }

    public ServiceComponentHolder(final View view) {
        this.kind = 12;
        // API 30 and later use the insets-based controller; older releases fall back to the legacy
        // one.
        if (Build.VERSION.SDK_INT >= 30) {
            final SoftwareKeyboardControllerApi30 controller = new SoftwareKeyboardControllerApi30(view);
            controller.view = view;
            this.delegate = controller;
        }
        else {
            this.delegate = new SoftwareKeyboardControllerLegacy(view);
        }
    }

    public ServiceComponentHolder(final ContentInfo info) {
        this.kind = 11;
        // getClass forces a NullPointerException right here for a null info.
        info.getClass();
        this.delegate = info;
    }

    public ServiceComponentHolder(final EditText text) {
        this.kind = 27;
        Preconditions.checkNotNull(text, "editText cannot be null");
        // Kinds 27 and 28 wrap the edit or text view in a helper after a null check that throws
        // with the given message.
        this.delegate = new HeaderContainerBinding(text);
    }

    public ServiceComponentHolder(final TextView view) {
        this.kind = 28;
        Preconditions.checkNotNull(view, "textView cannot be null");
        this.delegate = new TextViewHelper(view);
    }

    @Override
    public ContentInfoWrapper buildContentInfo() {
        // Each call builds a fresh ContentInfo from the current builder state and wraps it in a
        // new kind 11 holder, whose getters then read it.
        return new ContentInfoWrapper(new ServiceComponentHolder(((ContentInfo.Builder) this.delegate).build()));
    }

    @Override
    public void setExtras(final Bundle bundle) {
        ((ContentInfo.Builder) this.delegate).setExtras(bundle);
    }

    @Override
    public ClipData getClip() {
        // These getters expect kind 11, where delegate is the finished ContentInfo.
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.delegate;
    }

    @Override
    public void setLinkUri(final Uri uri) {
        ((ContentInfo.Builder) this.delegate).setLinkUri(uri);
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public void setFlags(final int flags) {
        ((ContentInfo.Builder) this.delegate).setFlags(flags);
    }

    @Override
    public Object get() {
        // Each call creates a new application component from the App held in delegate; nothing is
        // cached.
        final ApplicationContextModule module = new ApplicationContextModule((App) delegate);
        return new AppComponent(module);
    }

    @Override
    public boolean perform(final View view) {
        final SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.delegate;
        // Does nothing and returns false when the behavior refuses to dismiss this view.
        if (behavior.canSwipeDismissView(view)) {
            // Example: direction 0 in a right-to-left layout, or direction 1 in left-to-right,
            // offsets by minus the width and moves the view left; other combinations move it right
            // by its width.
            final boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            final int direction = (Integer) app.tasks.LibraryAccess.get(behavior, "swipeDirection");
            // slide the view out towards the side it is dismissed to
            view.offsetLeftAndRight(direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
            // The view is made fully transparent after moving, and only then is any listener told
            // it was dismissed.
            view.setAlpha(0.0F);
            final SwipeDismissBehavior.OnDismissListener listener = behavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public Object provide(final ProviderContext context) {
        // Copies the collection into a new list, so the unmodifiable result does not follow later
        // changes to delegate.
        final ArrayList list = new ArrayList<>();
        list.addAll((Collection) this.delegate);
        return Collections.unmodifiableList(list);
    }

    @Override
    public Object emit(Object o, Continuation continuation) {
        // Kind 6 toggles a settings panel; kinds 23, 24, 25 and every other kind treat the value
        // as a number and check a view model's usage session.
        switch (this.kind) {
            case 6: {
                // Unboxing throws if the value is not a Boolean; true shows the settings layout,
                // and false hides it with GONE so it takes no space.
                final boolean booleanValue = (Boolean) o;
                final MediaContentBinding binding = ((MediaContentFragment) this.delegate).binding;
                final View layoutSettings = binding.layoutSettings;
                layoutSettings.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            // on each tick, flag the view model once its usage session is no longer active
            case 24: {
                ((Number) o).longValue();
                final ReceiverMicViewModel viewModel = (ReceiverMicViewModel) this.delegate;
                if (!viewModel.tokboxUsageManager.isActive()) {
                    viewModel.usageLimitReached.update(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ((Number) o).longValue();
                final RemoteCameraViewModel viewModel = (RemoteCameraViewModel) this.delegate;
                if (!viewModel.tokboxUsageManager.isActive()) {
                    viewModel.usageLimitReached.update(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ((Number) o).longValue();
                final CameraReceiverViewModel viewModel = (CameraReceiverViewModel) this.delegate;
                if (!viewModel.tokboxUsageManager.isActive()) {
                    viewModel.usageLimitReached.update(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            // Every kind not matched above lands here and expects a TransmitterMicViewModel
            // delegate.
            default: {
                ((Number) o).longValue();
                final TransmitterMicViewModel viewModel = (TransmitterMicViewModel) this.delegate;
                if (!viewModel.tokboxUsageManager.isActive()) {
                    viewModel.usageLimitReached.update(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object resolve(final Object key) {
        final ResolveRequest request = (ResolveRequest) key;
        // The delegate's result, possibly null, is wrapped so that absence becomes an empty
        // Optional.
        return Optional.ofNullable(((Resolver) delegate).resolve(request));
    }

    /**
     * Synchronized on this holder; expects kind 4, where delegate is the insertion-ordered route
     * set.
     */
    public synchronized void removeRoute(Route route) {
        ((LinkedHashSet)this.delegate).remove(route);
    }

    public void applyTheme() {
        final TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = ((Activity)delegate).getTheme();
        // Several attributes are resolved into one reused TypedValue; the drawable lookup runs
        // only when its attribute resolves, and the drawable is not kept.
        theme.resolveAttribute(2130969920, typedValue, true);
        if (theme.resolveAttribute(2130969918, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(2130969641, typedValue, true);
        // Runs last, so any theme switch it makes happens after the lookups above.
        applyThemeAttribute(theme,typedValue);
    }

    public void applyThemeAttribute(final Resources.Theme theme, final TypedValue typedValue) {
        if (theme.resolveAttribute(2130969529, typedValue, true)) {
            final int resourceId = typedValue.resourceId;
            // Zero is not a valid resource id, so the activity theme is then left unchanged.
            if (resourceId != 0) {
                ((Activity)this.delegate).setTheme(resourceId);
            }
        }
    }

    @Override
    public Object create() {
        // Kind 15 holds a Class and allocates without running any constructor; every other kind
        // holds a no-argument Constructor and invokes it.
        switch (this.kind) {
            case 15: {
                // no usable constructor: allocate the instance directly
                final Class clazz = (Class)this.delegate;
                try {
                    return UnsafeAllocator.instance.newInstance(clazz);
                }
                catch (final Exception o) {
                    throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", o);
                }
            }
            default: {
                final Constructor constructor = (Constructor)delegate;
                try {
                    // Checked reflection failures are rethrown as RuntimeException; for a
                    // constructor that throws, the cause is its own exception, unwrapped from
                    // InvocationTargetException.
                    return constructor.newInstance(new Object[0]);
                }
                catch (final InstantiationException cause) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", cause);
                }
                catch (final IllegalAccessException cause2) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", cause2);
                }
                catch (final InvocationTargetException ex) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", ex.getCause());
                }
            }
        }
    }

    /**
     * Appends a name and its trimmed value as two consecutive entries, so names sit at even
     * indices and values at odd ones; for example ("Accept", " x ") adds "Accept", "x".
     */
    public void addHeader(String name, final String value) {
        ((ArrayList<String>)this.delegate).add(name);
        ((ArrayList<String>)this.delegate).add(value.trim());
    }

    /**
     * Checks only even indices, matches names ignoring case, and removes each matching name
     * together with the value after it.
     */
    public void removeHeader(final String name) {
        int n = 0;
        while (true) {
            while (n < ((ArrayList<String>)this.delegate).size()) {
                if (name.equalsIgnoreCase(((ArrayList<String>)this.delegate).get(n))) {
                    ((ArrayList<String>)this.delegate).remove(n);
                    ((ArrayList<String>)this.delegate).remove(n);
                    // Stepping back two and then forward two leaves n in place, so the pair that
                    // shifted into this slot is checked next; for example, removing "a" from [A,
                    // 1, b, 2, a, 3] leaves [b, 2].
                    n -= 2;
                }
                n += 2;
            }
            return;
        }
    }

    public void replaceHeader(final String name, final String value) {
        // Name and value are checked before anything is removed, so a rejected header leaves the
        // list unchanged; the new pair then goes to the end.
        HeaderChecks.checkName(name);
        HeaderChecks.checkValue(value, name);
        this.removeHeader(name);
        this.addHeader(name, value);
    }

    public void requestPermission() {
        ((InputContentInfo)this.delegate).requestPermission();
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        // getClass throws for a null service; build later requires this delegate.
        service.getClass();
        this.delegate = service;
        return this;
    }

    @Override
    public String toString() {
        // Only kind 11 gets a custom form around the ContentInfo's own text; other kinds use the
        // default object string.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 11: {
                return "ContentInfoCompat" + "{" + (ContentInfo) delegate + "}";
            }
        }
    }
}
