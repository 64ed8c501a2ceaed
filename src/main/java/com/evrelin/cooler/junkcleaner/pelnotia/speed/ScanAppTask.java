/*
 * Background scan started by PelnoTiaManager.scan: execute fills the manager's scannedPackages and
 * appResults. callback calls notifyScanFinished without checking exc, so waiting listeners are
 * always released.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class ScanAppTask extends BackgroundTask {
    final PelnoTiaManager manager;

            ScanAppTask(PelnoTiaManager manager) {

                this.manager = manager;

            }

            @Override
            public void execute() {
                String[] supported = PelnoTiaManager.supportedPackages;

                for (String packageName : supported) {
                    // A package must be both installed and listed in cleanablePackages.
                    if (PackageUtils.isInstalled(manager.context, packageName) && PelnoTiaManager.cleanablePackages.contains(packageName)) {
                        manager.scannedPackages.add(packageName);
                    }
                }

                for (String packageName : manager.scannedPackages) {
                    AppJunkInfo buildAppResult = manager.buildAppResult(packageName);
                    // Caches are set before getTotalSize runs, because getTotalSize keeps its
                    // first non-zero sum; apps whose total is 0 are dropped.
                    buildAppResult.setCaches(manager.collectCacheFiles(packageName));
                    buildAppResult.setAppName(manager.getAppLabel(packageName));

                    if (buildAppResult.getTotalSize() > 0) {
                        manager.appResults.add(buildAppResult);
                    }
                }
            }

            @Override
            public void callback(Exception exc) {
                Logger.log("PelnoTiaManager", "startScanAppFiles normal scan finish");
                manager.notifyScanFinished();
            }

        }
