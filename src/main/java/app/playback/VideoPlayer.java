package app.playback;

import androidx.media3.ui.PlayerView;

import renmero.items.Media;

/**
 * Playback over a list of Media; setPlayerView attaches the view the player renders into.
 */
public interface VideoPlayer {
    int indexOf(Media media);
    void destroy();
    long getCurrentPosition();
    long getDuration();
    int getMediaCount();
    int getRepeatMode();
    boolean isMuted();
    boolean isPlaying();
    void next();
    void pause();
    void play();
    void previous();
    void release();
    void seek(long position);
    void setDataSource(String dataSource, String playlistTitle);
    void setMuted(boolean mute);
    void setPlaybackParameters(float playbackRate, int repeatMode, boolean mute);
    void setPlayerView(PlayerView playerView);
    void setRepeatMode(int repeatMode);
    void setVolume(float volume);
}
