/*
 * Reports the configuration's resource list to the sink at most once per instance.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.util.List;

public final class CachedListAction implements ActionListener {

  private final List<String> resourceList;
  private final ResourceReporter sink;

  private boolean done;

  public CachedListAction(AdConfiguration config, ResourceReporter sink) {
    this.resourceList = config.resourceList;
    this.sink = sink;
  }

  @Override
  public void act() {
    // done is set only after report returns, so if report throws, a later act tries again.
    if (this.done) {
      return;
    }

    sink.report(resourceList);
    this.done = true;
  }
}
