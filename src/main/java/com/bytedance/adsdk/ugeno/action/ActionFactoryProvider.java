/*
 * Supplies ActionFactory objects, each creating the action a template names.
 */
package com.bytedance.adsdk.ugeno.action;

import java.util.List;

public interface ActionFactoryProvider {

    List<ActionFactory> createFactories();
}
