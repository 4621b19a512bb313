/*
 * Each public constructor fills only its own fields through the private one and leaves the rest
 * null, and the path form sets kind to -1. emit reads only adapter and readRecord only path, so
 * each method works only on an instance built with the matching constructor.
 */
package app.camera.coroutines;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.pairing.ZoomLevelAdapter;

import com.milelia.security.data.audio.recorder.model.MicRecord;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A merged class. Made with a path, it reads the saved details of one recording (a serialized
 * MicRecord) from that file. Made with the zoom chips' list and adapter, it collects the zoom level
 * of a paired camera screen (kind 0: the receiver, host ReceiverCameraFragment; kind 1: the
 * transmitter, host TransmitterCameraActivity) and
 * marks that level's chip. Made with a button's views (kind 11), it is the binding of the secret
 * camera screen's start button.
 */
public final class TransmitterItemCollector implements FlowCollector {
    public final String path;
    public final List list;
    public final Object host;
    public final ZoomLevelAdapter adapter;
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    public TransmitterItemCollector(String path) {
        this(path, null, null, null, -1, null, null, null);
    }

    public TransmitterItemCollector(List list, Object host, ZoomLevelAdapter adapter, int kind) {
        this(null, list, host, adapter, kind, null, null, null);
    }

    public TransmitterItemCollector(ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, int kind) {
        this(null, null, null, null, kind, rootLayout, titleView, subtitleView);
    }

    private TransmitterItemCollector(String path, List list, Object host, ZoomLevelAdapter adapter, int kind,
                                     ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
        this.path = path;
        this.list = list;
        this.host = host;
        this.adapter = adapter;
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public Object emit(Object level, Continuation continuation) {
        // Each collected level goes to ZoomLevelAdapter.select, which marks it only if an equal
        // element is in its list; list, host and kind are not consulted here.
        adapter.select(level);
        return Unit.INSTANCE;
    }

    /** Throws IOException when the file is not a saved record. */
    public MicRecord readRecord() throws IOException {
        // try-with-resources closes the stream on every path; a missing or unreadable file
        // surfaces as the IOException from FileInputStream or from reading the stream header.
        try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(path))) {
            return (MicRecord) input.readObject();
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new IOException("Not a saved record: " + path, e);
        }
    }
}
