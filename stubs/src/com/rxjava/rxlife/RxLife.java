/*
 * Stand-in for RxLife (com.github.liujingxing.rxlife:rxlife-rxjava3), which no registry serves:
 * hands results to the main thread and drops them once the lifecycle owner is destroyed.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
