package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The service component (Hilt's generated ServiceCImpl, written by hand); the app injects no service. */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent {
}
