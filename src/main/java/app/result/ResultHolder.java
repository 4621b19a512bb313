package app.result;

/** Holds a result that is read later. */
public interface ResultHolder {
    Object get();
}
