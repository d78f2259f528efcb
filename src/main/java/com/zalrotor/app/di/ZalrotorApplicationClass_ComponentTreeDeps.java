/*
 * Empty final class with no members or behavior; only its name can matter.
 */
package com.zalrotor.app.di;

public final class ZalrotorApplicationClass_ComponentTreeDeps {
}
