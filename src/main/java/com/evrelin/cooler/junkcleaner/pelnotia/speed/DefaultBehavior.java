package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained annotation naming a CoordinatorLayout.Behavior class; it is marked deprecated.
 */
@Deprecated
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultBehavior {
    /**
     * A Class reference to the Behavior class to use.
     */
    Class<? extends CoordinatorLayout.Behavior> value();
}
