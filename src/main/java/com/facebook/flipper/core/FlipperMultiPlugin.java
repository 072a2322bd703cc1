/*
 * Groups several Flipper plugins that share one id and one background setting so they act as a
 * single plugin. The constructor and addPlugin check each plugin against the first one and throw
 * AssertionError on a mismatch; an empty list fails at get(0). Connect and disconnect are
 * forwarded to each plugin in list order, and an exception from one plugin stops the rest.
 */
package com.facebook.flipper.core;

import java.util.List;

public class FlipperMultiPlugin implements FlipperPlugin {
  private List<FlipperPlugin> plugins;

  public FlipperMultiPlugin(List<FlipperPlugin> plugins) {
    this.plugins = plugins;
    String id = plugins.get(0).getId();
    boolean runInBackground = plugins.get(0).runInBackground();
    for (FlipperPlugin plugin : plugins) {
      if (!plugin.getId().equals(id)) {
        throw new AssertionError();
      }
      if (plugin.runInBackground() != runInBackground) {
        throw new AssertionError();
      }
    }
  }

  public void addPlugin(FlipperPlugin plugin) {
    if (!plugin.getId().equals(plugins.get(0).getId())) {
      throw new AssertionError();
    }
    if (plugin.runInBackground() != plugins.get(0).runInBackground()) {
      throw new AssertionError();
    }
    // Appends to the same list object passed to the constructor, so the caller's list grows too.
    plugins.add(plugin);
  }

  @Override
  public String getId() {
    return plugins.get(0).getId();
  }

  @Override
  public void onConnect(FlipperConnection connection) throws Exception {
    for (FlipperPlugin plugin : plugins) {
      plugin.onConnect(connection);
    }
  }

  @Override
  public void onDisconnect() throws Exception {
    for (FlipperPlugin plugin : plugins) {
      plugin.onDisconnect();
    }
  }

  @Override
  public boolean runInBackground() {
    for (FlipperPlugin plugin : plugins) {
      if (plugin.runInBackground()) {
        return true;
      }
    }
    return false;
  }
}
