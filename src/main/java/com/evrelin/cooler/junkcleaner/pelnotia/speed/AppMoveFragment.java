/*
 * Lists the user's installed apps whose install location allows moving, split by whether each now
 * sits on internal storage, and walks the user through moving the selected ones. onCreateView
 * chooses between an empty state and loading. loadInstalledApps fills movableApps, fixedApps and
 * appsByPackage. loadAppSizes then reads each app's size, counting answers in receivedCount
 * against expectedCount and calling refreshAdapters, which schedules AppLoadCallback to show the
 * lists. The move buttons fill moveQueue and call processMoveQueue, which opens one app's details
 * screen at a time; on each onResume it checks where the previous app ended up and shifts it
 * between the two lists.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppMoveFragment extends Fragment {
   View resultView;
   TextView tabOneLabel;
   TextView tabTwoLabel;
   ListView movableList;
   ListView fixedList;
   View tabOneContent;
   View tabTwoContent;
   /**
    * Apps without FLAG_EXTERNAL_STORAGE, shown by movableList; the primary button works on the
    * selected ones.
    */
   List<JunkFileInfo> movableApps;
   /**
    * Apps with FLAG_EXTERNAL_STORAGE set, shown by fixedList; the secondary button works on the
    * selected ones.
    */
   List<JunkFileInfo> fixedApps;
   /**
    * Every listed app keyed by package name, so size answers that carry a package name can find
    * their item; its size is the number of answers expected.
    */
   Map<String, JunkFileInfo> appsByPackage;
   /**
    * When true, each size answer refreshes the lists, not only the one that brings receivedCount
    * up to expectedCount.
    */
   boolean allStatsLoaded;
   private int sdkVersion;
   /**
    * App whose details screen was opened last; the next processMoveQueue call checks its new
    * location, then replaces or clears it.
    */
   private JunkFileInfo pendingApp;
   private Button primaryButton;
   private Button secondaryButton;
   /**
    * Gets size answers below API 26 and updates receivedCount and the items in appsByPackage.
    */
   private final PackageStatsObserver statsObserver = new PackageStatsObserver(this);
   /**
    * Selected apps still waiting to be opened one by one; the move buttons fill it and
    * processMoveQueue drains it from the front.
    */
   List<JunkFileInfo> moveQueue = new ArrayList();
   /**
    * Number of size answers loadAppSizes waits for, set through statsObserver.
    */
   int expectedCount = 0;
   /**
    * Size answers so far, from either the synchronous API 26 path or the observer callbacks;
    * reaching expectedCount shows the lists.
    */
   int receivedCount = 0;
   private View emptyStateView;
   View loadingView;
   ImageView loadingIcon;

   public AppMoveFragment() {
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.sdkVersion = Build.VERSION.SDK_INT;
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(2131361835, container, false);
      this.bindViews(root);
      this.bindClicks();
      // Where external storage is emulated (checked from API 11 on), no app list is built: the
      // spinner is stopped and the empty state is shown with its default text.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Environment.isExternalStorageEmulated()) {
         this.loadingIcon.clearAnimation();
         this.loadingView.setVisibility(View.GONE);
         this.emptyStateView.setVisibility(View.VISIBLE);
      } else {
         // Unmounted external storage gives the same empty state with its text replaced, and skips
         // loading.
         if(!Environment.getExternalStorageState().equals("mounted")) {
            this.loadingIcon.clearAnimation();
            this.loadingView.setVisibility(View.GONE);
            this.emptyStateView.setVisibility(View.VISIBLE);
            TextView emptyText = (TextView)this.emptyStateView.findViewById(2131230846);
            emptyText.setText(2131558473);
            return root;
         }

         // Reached only when external storage is mounted and not emulated.
         this.loadInstalledApps();
      }

      return root;
   }

   public void onResume() {
      // Also runs on first show, where an empty queue just clears pendingApp; after the user
      // returns from an app's details screen, it checks that app and opens the next one.
      this.processMoveQueue();
      super.onResume();
   }

   private void bindViews(View root) {
      this.resultView = root.findViewById(2131230836);
      this.emptyStateView = root.findViewById(2131230845);
      this.loadingView = root.findViewById(2131230834);
      this.loadingIcon = (ImageView)root.findViewById(2131230833);
      this.tabOneLabel = (TextView)root.findViewById(2131230840);
      this.tabTwoLabel = (TextView)root.findViewById(2131230844);
      this.movableList = (ListView)root.findViewById(2131230837);
      this.fixedList = (ListView)root.findViewById(2131230843);
      this.tabOneContent = root.findViewById(2131230839);
      this.tabTwoContent = root.findViewById(2131230842);
      // Both buttons share one child id, so each is looked up inside its own container.
      this.primaryButton = (Button)root.findViewById(2131230838).findViewById(2131231370);
      this.secondaryButton = (Button)root.findViewById(2131230841).findViewById(2131231370);
      this.primaryButton.setText(2131558472);
      this.secondaryButton.setText(2131558471);
      // The spinner runs until AppLoadCallback or an empty-state branch clears it.
      this.loadingIcon.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.loading_rotate));
   }

   private void bindClicks() {
      this.tabOneLabel.setOnClickListener(new InternalTabClickListener(this));
      this.tabTwoLabel.setOnClickListener(new ExternalTabClickListener(this));
      this.primaryButton.setOnClickListener(new MoveInternalClickListener(this));
      this.secondaryButton.setOnClickListener(new MoveExternalClickListener(this));
   }

   private void loadInstalledApps() {
      List packages;
      try {
         // On failure the list stays empty.
         packages = this.getActivity().getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
      } catch (Exception e) {
         packages = new ArrayList();
      }

      // The lists and the map are rebuilt from scratch on every load.
      this.movableApps = new ArrayList();
      this.fixedApps = new ArrayList();
      this.appsByPackage = new HashMap();
      String ownPackage = this.getActivity().getPackageName();
      Iterator iterator = packages.iterator();

      while(iterator.hasNext()) {
         PackageInfo info = (PackageInfo)iterator.next();
         // System apps and this app itself are skipped.
         if((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.applicationInfo.packageName.equals(ownPackage) && this.canBeMoved(info)) {
            String title = info.applicationInfo.loadLabel(this.getActivity().getPackageManager()).toString();
            // Each item is built from the package name, the label and the source APK path, and
            // starts unselected.
            JunkFileInfo appItem = new JunkFileInfo(info.applicationInfo.packageName, title, info.applicationInfo.sourceDir);
            appItem.setSelected(false);
            this.appsByPackage.put(info.applicationInfo.packageName, appItem);
            if(isInternalOnly(info.applicationInfo)) {
               this.movableApps.add(appItem);
            } else {
               this.fixedApps.add(appItem);
            }
         }
      }

      // Sizes are read only once the map is complete, since answers are matched to items through
      // appsByPackage.
      this.loadAppSizes();
   }

   private boolean canBeMoved(PackageInfo info) {
      try {
         // Reads PackageInfo.installLocation by reflection. In PackageInfo's constants 0 is auto
         // and 2 is prefer external, so internal-only (1), unspecified (-1) and any reflection
         // failure give false and leave the app out.
         Field field = PackageInfo.class.getDeclaredField("installLocation");
         int installLocation = field.getInt(info);
         return installLocation == 0 || installLocation == 2;
      } catch (NoSuchFieldException ex) {
         ex.printStackTrace();
      } catch (IllegalAccessException ex) {
         ex.printStackTrace();
      } catch (IllegalArgumentException ex) {
         ex.printStackTrace();
      }

      return false;
   }

   private static boolean isInternalOnly(ApplicationInfo info) {
      // Apps without FLAG_EXTERNAL_STORAGE are on internal storage.
      return (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0;
   }

   private void loadAppSizes() {
      // expectedCount is set before any query so that early answers compare against the right
      // total; for example, with 3 apps the lists show when receivedCount reaches 3.
      this.statsObserver.setExpectedCount(this.appsByPackage.size());
      Iterator it = this.appsByPackage.entrySet().iterator();
      Class clazz = PackageManager.class;
      PackageManager packageManager = this.getActivity().getPackageManager();
      ReflectClass reflectClass = new ReflectClass(clazz, packageManager);
      Method method = null;
      int userId = 0;
      // With no app to size, nothing would report back, so the empty lists are shown now.
      if(this.appsByPackage.isEmpty()) {
         this.refreshAdapters();
      }

      while(it.hasNext()) {
         try {
            // From API 26 on, sizes are read synchronously per app through StorageStatsManager,
            // for the app's uid on the default volume.
            if(this.sdkVersion >= Build.VERSION_CODES.O) {
               StorageStatsManager storageStatsManager = (StorageStatsManager)this.getActivity().getSystemService("storagestats");
               String packageName = (String)((Map.Entry)it.next()).getKey();
               ApplicationInfo info = this.getActivity().getPackageManager().getApplicationInfo(packageName, 0);

               if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                  StorageStats stats = storageStatsManager.queryStatsForUid(StorageManager.UUID_DEFAULT, info.uid);
                  long cacheSize = stats.getCacheBytes();
                  long dataSize = stats.getDataBytes();
                  long appSize = stats.getAppBytes();
                  ++this.receivedCount;
                  // The stored size is data plus app plus cache; for example, 40 MB data, 25 MB
                  // app and 5 MB cache give 70 MB.
                  this.appsByPackage.get(packageName).setCacheSize(dataSize + appSize + cacheSize);
                  if(this.receivedCount == this.expectedCount || this.allStatsLoaded) {
                     this.refreshAdapters();
                  }
               }
            } else {
               // Below API 26 the hidden getPackageSizeInfo is found once by reflection; it takes
               // a user id parameter only from API 17 up to 23.
               if(method == null) {
                  if(this.sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.sdkVersion < Build.VERSION_CODES.N) {
                     method = reflectClass.findMethod("getPackageSizeInfo", String.class, Integer.TYPE, IPackageStatsObserver.class);
                     // Integer division of the process uid gives the user number; for example,
                     // 1010123 / 100000 = 10.
                     userId = android.os.Process.myUid() / 100000;
                  } else {
                     method = reflectClass.findMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                  }
               }

               if(this.sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1 && this.sdkVersion < Build.VERSION_CODES.N) {
                  // The answer comes later through statsObserver, not here; it.next() is evaluated
                  // before invoke runs, so a throwing call still advances the iterator.
                  method.invoke(packageManager, ((Map.Entry)it.next()).getKey(), userId, this.statsObserver);
               } else {
                  method.invoke(packageManager, ((Map.Entry)it.next()).getKey(), this.statsObserver);
               }
            }
         } catch (IllegalAccessException iae) {
            // An inaccessible size method stops the loop at once.
            Logger.e("UI.AppMove", iae.getMessage());
            return;
         } catch (InvocationTargetException e) {
            // A failed call is logged and the loop moves to the next app without counting it.
            Logger.e("UI.AppMove", e.getMessage());
         } catch (Exception e) {
            Logger.e("UI.AppMove", e.getMessage());
            // An app whose size cannot be read still counts, so the lists show once all are tried;
            // below API 26 an unusable size call ends the loop.
            if(this.sdkVersion < Build.VERSION_CODES.O) {
               return;
            }
            if(++this.receivedCount == this.expectedCount) {
               this.refreshAdapters();
            }
         }
      }

   }

   protected void refreshAdapters() {
      // Views are updated inside AppLoadCallback, run by TaskScheduler, not in this method.
      TaskScheduler.schedule(new AppLoadCallback(this));
   }


   /**
    * Works in two stages: first it settles pendingApp, then it opens the next queued app.
    * pendingApp is looked up under its getTitle() value; if the lookup fails, info stays null and
    * the app stays in its list.
    */
   final void processMoveQueue() {
      if(this.pendingApp != null) {
         ApplicationInfo info = null;

         try {
            info = this.getActivity().getPackageManager().getApplicationInfo(this.pendingApp.getTitle(), PackageManager.GET_META_DATA);
         } catch (PackageManager.NameNotFoundException e) {
         }

         // An app from movableApps that now has FLAG_EXTERNAL_STORAGE moves to fixedApps, is
         // reported, takes its new sourceDir as summary and is unselected; if it did not move,
         // nothing changes.
         if(info != null && this.movableApps.contains(this.pendingApp)) {
            if(!isInternalOnly(info)) {
               UiAnalyticsReporter.reportAppMoveToSd(this.getActivity(), this.pendingApp.getPath(), this.pendingApp.getTitle());
               this.fixedApps.add(this.pendingApp);
               this.movableApps.remove(this.pendingApp);
               this.pendingApp.setSummary(info.sourceDir);
               this.pendingApp.setSelected(false);
               this.notifyAdapters();
            }
         } else if(info != null && this.fixedApps.contains(this.pendingApp) && isInternalOnly(info)) {
            UiAnalyticsReporter.reportAppMoveToInside(this.getActivity(), this.pendingApp.getPath(), this.pendingApp.getTitle());
            this.movableApps.add(this.pendingApp);
            this.fixedApps.remove(this.pendingApp);
            this.pendingApp.setSummary(info.sourceDir);
            this.pendingApp.setSelected(false);
            this.notifyAdapters();
         }
      }

      if(this.moveQueue != null && this.moveQueue.size() != 0) {
         // Takes the front app and opens its details screen; the result is checked when onResume
         // calls back in. An empty queue clears pendingApp, which ends the run.
         this.pendingApp = this.moveQueue.remove(0);
         AppDetailsLauncher.launch(this.getActivity(), this.pendingApp.getTitle());
      } else {
         this.pendingApp = null;
      }
   }

   /**
    * Both lists must already hold a BaseAdapter, which AppLoadCallback sets.
    */
   private void notifyAdapters() {
      ((BaseAdapter)this.movableList.getAdapter()).notifyDataSetChanged();
      ((BaseAdapter)this.fixedList.getAdapter()).notifyDataSetChanged();
   }
}
