package app.signal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type: two signals are equal when both type and data are equal. hashCode mixes the same two
 * fields (type hash times 31 plus data hash), so equal signals hash alike.
 */
public final class Signal {
    public final SignalType type;
    public final String data;

    public Signal(SignalType type, String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.type = type;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Signal)) {
            return false;
        }
        Signal signal = (Signal) obj;
        if (this.type != signal.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, signal.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Signal(type=" + this.type + ", data=" + this.data + ")";
    }
}
