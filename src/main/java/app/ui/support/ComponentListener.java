/*
 * Receives video, audio, text and surface callbacks and fans each one out to the matching listener
 * sets held on the shared VideoRendererSink. It also keeps part of that sink's state current: the
 * surface (through updateSurface), the surface size (through notifySurfaceSize), the audio session
 * id and the latest cues. Each handler reads the sets from the player at call time, so listeners
 * added to the sink later are reached without touching this object. The sets are
 * CopyOnWriteArraySet, so each loop walks a snapshot, and a listener that registers or unregisters
 * during a callback does not disturb the current dispatch.
 */
package app.ui.support;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import video.VideoListener;
import video.VideoRenderer;
import info.LocationInfo;
import app.util5.ActionQueue;
import events.EventDispatcher;
import output.AudioRendererListener;
import output.PollOption;
import text.TextOutput;

public final class ComponentListener
        implements VideoRenderer, AudioRendererListener, TextOutput,
        EventDispatcher, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {

    /**
     * The sink whose listener sets and state every callback reads or writes; it stays fixed for
     * this object's lifetime.
     */
    public final VideoRendererSink player;

    public ComponentListener(VideoRendererSink player) {
        this.player = player;
    }

    @Override
    public void onVideoSizeChanged(float pixelWidthHeightRatio, int width, int height, int unappliedRotationDegrees) {
        // Both sets are read once up front, so the filter and the renderer loop below work against
        // the same set objects.
        CopyOnWriteArraySet videoListeners = player.videoListeners;
        CopyOnWriteArraySet videoRenderers = player.videoRenderers;
        Iterator iterator = videoListeners.iterator();

        // Listeners that are also renderers are notified once, by the renderer loop below.
        while (iterator.hasNext()) {
            VideoListener listener = (VideoListener) iterator.next();
            if (!videoRenderers.contains(listener)) {
                listener.onVideoSizeChanged(pixelWidthHeightRatio, width, height, unappliedRotationDegrees);    
            }
        }

        // Runs after the filtered listener loop, so plain listeners always hear of a size change
        // before renderers do.
        for(VideoRenderer renderer : (CopyOnWriteArraySet<VideoRenderer>) videoRenderers) {
            renderer.onVideoSizeChanged(pixelWidthHeightRatio, width, height, unappliedRotationDegrees);
        }
    }

    @Override
    public void onVideoInputFormatChanged(LayoutRow format) {
        VideoRendererSink videoRendererSink = player;

        // Only renderers receive the new format; the sink's videoListeners are not told.
        for (VideoRenderer renderer : (CopyOnWriteArraySet<VideoRenderer>) videoRendererSink.videoRenderers) {
            renderer.onVideoInputFormatChanged(format);
        }
    }

    @Override
    public void onVideoDisabled(LocationInfo counters) {
        VideoRendererSink videoRendererSink = player;

        // Disable events go to eventDispatchers, whereas the enable, counters, decoder and
        // dropped-frame callbacks in this class go to videoRenderers.
        for (EventDispatcher listener : (CopyOnWriteArraySet<EventDispatcher>) videoRendererSink.eventDispatchers) {
            listener.onVideoDisabled(counters);
        }
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        for (VideoRenderer renderer : (CopyOnWriteArraySet<VideoRenderer>) player.videoRenderers) {
            renderer.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }
    }

    @Override
    public void onVideoEnabled(LocationInfo counters) {
        for (VideoRenderer renderer : (CopyOnWriteArraySet<VideoRenderer>) player.videoRenderers) {
            renderer.onVideoEnabled(counters);
        }
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        for (VideoRenderer renderer : (CopyOnWriteArraySet<VideoRenderer>) player.videoRenderers) {
            renderer.onDroppedFrames(count, elapsedMs);
        }
    }

    @Override
    public void onVideoCountersEnabled(LocationInfo counters) {
        VideoRendererSink videoRendererSink = player;

        for (VideoRenderer renderer : (CopyOnWriteArraySet<VideoRenderer>) videoRendererSink.videoRenderers) {
            renderer.onVideoCountersEnabled(counters);
        }
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
        VideoRendererSink videoRendererSink = player;

        // This is an identity check: listeners hear of the first frame only when it went to the
        // surface the sink currently holds. A frame from a surface that was already replaced
        // reaches the renderers alone.
        if (videoRendererSink.surface == surface) {
            for (VideoListener listener : (CopyOnWriteArraySet<VideoListener>) videoRendererSink.videoListeners) {
                listener.onRenderedFirstFrame();
            }
        }

        // Renderers are told whichever surface the frame went to, and they receive that surface as
        // an argument.
        for (VideoRenderer renderer : (CopyOnWriteArraySet<VideoRenderer>) videoRendererSink.videoRenderers) {
            renderer.onRenderedFirstFrame(surface);
        }

    }

    @Override
    public void onAudioEnabled(PollOption counters) {
        for (AudioRendererListener listener : (CopyOnWriteArraySet<AudioRendererListener>) player.audioRendererListeners) {
            listener.onAudioEnabled(counters);
        }
    }

    @Override
    public void onAudioSessionId(int audioSessionId) {
        VideoRendererSink videoRendererSink = player;

        // A repeat of the current id is ignored, so listeners see each change once. For example,
        // ids 5, 5, 7 produce two notifications.
        if (videoRendererSink.audioSessionId == audioSessionId) {
            return;
        }

        // The id is stored before notifying, so a listener that reads the sink's id during the
        // callback sees the new value.
        videoRendererSink.audioSessionId = audioSessionId;

        for (ActionQueue eventListener : (CopyOnWriteArraySet<ActionQueue>) videoRendererSink.actionQueues) {
            // Objects registered in both sets are skipped here and reached by the eventDispatchers
            // loop below, so each gets one call.
            if (!videoRendererSink.eventDispatchers.contains(eventListener)) {
                eventListener.onAudioSessionId(audioSessionId);
            }
        }

        for (EventDispatcher listener : (CopyOnWriteArraySet<EventDispatcher>) videoRendererSink.eventDispatchers) {
            listener.onAudioSessionId(audioSessionId);
        }
    }

    @Override
    public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        VideoRendererSink videoRendererSink = player;

        for (EventDispatcher listener : (CopyOnWriteArraySet<EventDispatcher>) videoRendererSink.eventDispatchers) {
            listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }
    }

    @Override
    public void onAudioDisabled(LocationInfo counters) {
        VideoRendererSink videoRendererSink = player;

        for (EventDispatcher listener : (CopyOnWriteArraySet<EventDispatcher>) videoRendererSink.eventDispatchers) {
            listener.onAudioDisabled(counters);
        }

        // The id is reset after the listeners run, so during onAudioDisabled they still see the
        // old id. Afterwards any non-zero id passes the duplicate check in onAudioSessionId, while
        // an id of 0 would be dropped.
        videoRendererSink.audioSessionId = 0;
    }

    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        VideoRendererSink videoRendererSink = player;

        for (EventDispatcher eventDispatcher : (CopyOnWriteArraySet<EventDispatcher>) videoRendererSink.eventDispatchers) {
            eventDispatcher.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }
    }

    @Override
    public void onAudioInputFormatChanged(LayoutRow format) {
        VideoRendererSink videoRendererSink = player;

        for (EventDispatcher listener : (CopyOnWriteArraySet<EventDispatcher>) videoRendererSink.eventDispatchers) {
            listener.onAudioInputFormatChanged(format);
        }
    }

    /**
     * TextOutput implements
     */
    @Override
    public void onCues(List cues) {
        VideoRendererSink videoRendererSink = player;
        // The list is cached on the sink before dispatch, so the sink holds the most recent cues
        // even when no TextOutput is registered.
        videoRendererSink.cues = cues;

        for (TextOutput output : (CopyOnWriteArraySet<TextOutput>) videoRendererSink.textOutputs) {
            output.onCues(cues);
        }
    }

    /**
     * SurfaceTextureListener implements
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface wraps each texture as it becomes available. This path passes true to
        // updateSurface, while the SurfaceHolder callbacks pass false.
        Surface surface = new Surface(surfaceTexture);
        VideoRendererSink videoRendererSink = player;
        videoRendererSink.updateSurface(surface, true);
        // The size is reported only after updateSurface has run for the new surface.
        videoRendererSink.notifySurfaceSize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        VideoRendererSink videoRendererSink = player;
        // Teardown reverses the available path: the surface is cleared first, then a 0 x 0 size is
        // reported.
        videoRendererSink.updateSurface(null, true);
        videoRendererSink.notifySurfaceSize(0, 0);
        // Returning true lets the TextureView release the SurfaceTexture itself, so nothing should
        // render into it after this call.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        player.notifySurfaceSize(width, height);
    }

    /**
     * Called for every new frame; nothing is forwarded.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * SurfaceHolder.Callback implements
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the size is forwarded; the format argument is not used.
        player.notifySurfaceSize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Surface surface = holder.getSurface();
        // The holder's own Surface is passed directly, with no new wrapper, and false is passed
        // where the TextureView path passes true.
        player.updateSurface(surface, false);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        VideoRendererSink videoRendererSink = player;
        videoRendererSink.updateSurface(null, false);
        // Same order as the texture path: clear the surface, then report a 0 x 0 size.
        videoRendererSink.notifySurfaceSize(0, 0);
    }
}
