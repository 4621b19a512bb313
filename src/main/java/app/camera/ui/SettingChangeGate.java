/*
 * Objects.equals treats two nulls as equal, so a null value is rejected while nothing is applied
 * yet; applied null and value 2 pass if the scope is active.
 */
package app.camera.ui;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Decides whether a camera setting's new value is to be applied: only while the collecting scope
 * is active, and only when it differs from the value applied last.
 */
public final class SettingChangeGate {
    public boolean isChangeValid(Object applied, Object value, CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope) && !Objects.equals(applied, value);
    }
}
