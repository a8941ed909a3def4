/*
 * Service-level component that keeps a reference to the app-wide component and copies values from
 * its providers into services.
 */
package app.di3;

import dagger.hilt.internal.GeneratedComponent;

import renmero.playback.service.PlaybackService;
import renmero.prefs.PrefSettings;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasAudio;
import renmero.repo.pref_media_cache.open_media.PrefOpenMediasVideo;

/**
 * Service component: CopyService and MediaTriggerService read the providers of component,
 * PlaybackService is filled by injectPlaybackService.
 */
public final class ServiceBinding implements GeneratedComponent {
    public final AppComponent2 component;

    public ServiceBinding(AppComponent2 component) {
        this.component = component;
    }

    /**
     * Fields are assigned in place, so the service must already exist, and it holds these values
     * only after this call; each field gets whatever its provider returns at call time.
     */
    public void injectPlaybackService(PlaybackService service) {
        service.prefSettings = (PrefSettings) component.prefSettingsProvider.get();
        service.prefOpenMediasVideo = (PrefOpenMediasVideo) component.prefOpenMediasVideoProvider.get();
        service.prefOpenMediasAudio = (PrefOpenMediasAudio) component.prefOpenMediasAudioProvider.get();
    }
}
