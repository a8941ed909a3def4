package app.di3;

import app.state3.StateObserver;

import app.playback.PlaybackObserver;

import media.MediaObserver;

import generated.GeneratedComponent;

/**
 * Declares no methods, so it compiles only while none of the implemented interfaces has an
 * abstract method.
 */
public final class ServiceBinding implements StateObserver, PlaybackObserver, MediaObserver, GeneratedComponent {
    public final AppComponent2 component;

    public ServiceBinding(AppComponent2 component) {
        this.component = component;
    }
}
