/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer, passing each new value straight
 * to that function. Equality and hash code follow the wrapped function, so two wrappers of the
 * same function count as the same observer. kind only selects a switch branch, and all three
 * branches of every method do the same thing.
 */
package app.camera.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer {
    /**
     * The wrapped function. Its equals and hashCode define this observer's own.
     */
    public final Function1 function;

    public LambdaObserver(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Example: two LambdaObservers around the same function are equal even if their kind
        // values differ, since kind is never compared. Any object that is not a LambdaObserver
        // gives false.
        boolean isSameObserver;
        switch (kind) {
            case 0:
                isSameObserver = false;
                if ((other instanceof Observer) && (other instanceof LambdaObserver)) {
                    Function1 other2 = ((LambdaObserver) other).getFunction();
                    isSameObserver = Intrinsics.areEqual(this.function, other2);
                }
                return isSameObserver;
            case 1:
                isSameObserver = false;
                if ((other instanceof Observer) && (other instanceof LambdaObserver)) {
                    Function1 other3 = ((LambdaObserver) other).getFunction();
                    isSameObserver = Intrinsics.areEqual(this.function, other3);
                }
                return isSameObserver;
            default:
                isSameObserver = false;
                if ((other instanceof Observer) && (other instanceof LambdaObserver)) {
                    Function1 other4 = ((LambdaObserver) other).getFunction();
                    isSameObserver = Intrinsics.areEqual(this.function, other4);
                }
                return isSameObserver;
        }
    }

    public final Function1 getFunction() {
        switch (kind) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                // Matches equals: wrappers of equal functions return equal hashes.
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    public final int kind;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // The function's return value is discarded.
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
