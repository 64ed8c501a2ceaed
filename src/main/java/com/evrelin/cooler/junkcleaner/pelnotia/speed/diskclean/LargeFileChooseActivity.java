/*
 * Lists the children of one cleanable entry and lets the user mark each child or act on it. The
 * entry comes from the saved instance state or from shared data found by a key in the launching
 * intent, and its children feed the list adapter. Tapping a row that is already selected toggles
 * it through a manager taken from a registry, and tapping any other row opens an action dialog.
 * Both back paths return a cancelled result.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed.diskclean;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.BaseActivity2;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.LargeFileDialogListener;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkItemAdapter;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AuthPrompt;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.DataManager;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.ListPositionHelper;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppLauncher;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.FileActionDialog;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.R;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.JunkItem3;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.CleanItem;
import com.evrelin.cooler.junkcleaner.pelnotia.speed.AppContext;

import java.util.ArrayList;
import java.util.List;

public class LargeFileChooseActivity extends BaseActivity2 implements AdapterView.OnItemClickListener {

   /**
    * Read from the intent or saved state and passed to ListPositionHelper to choose the row
    * toggled at start.
    */
   private int type;

   /**
    * Sent with each toggle to the selection manager and saved across recreation, together with
    * childIndex.
    */
   private int groupIndex;

   private int childIndex;

   private ListView listView;

   private CleanItem item;

   private List<JunkItem3> items;

   private JunkItemAdapter adapter;

   private DataManager selectionManager;

   /**
    * Returns the live list, so callers see and change the activity's own data.
    */
   public static List getItems(LargeFileChooseActivity activity) {
      return activity.items;
   }

   /**
    * Lets other classes reach the private selectFile.
    */
   public static void selectFileFrom(LargeFileChooseActivity activity, int position) {
      activity.selectFile(position);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(2131361892);
      setTitleText(2131558779);
      getTitleActionView().setVisibility(View.GONE);

      // Must run before initViews, which reads type, items and selectionManager.
      initData(savedInstanceState);
      initViews();
   }

   private void initViews() {
      listView = (ListView) findViewById(R.id.list);
      listView.setOnItemClickListener(this);

      int position = ListPositionHelper.getInitialPosition(this, type);
      // Runs before the adapter exists, so selectFile skips the refresh and the adapter built next
      // shows the toggled state.
      selectFile(position);

      adapter = new JunkItemAdapter(this, items, listView);
      listView.setAdapter(adapter);
   }

   private void initData(Bundle savedInstanceState) {
      // Fetched by a fixed key; every selectFile call depends on it.
      selectionManager = DataManager.registry.get("LargeFileChooseActivity.initData");

      if (savedInstanceState != null) {
         type = savedInstanceState.getInt("type", 0);
         groupIndex = savedInstanceState.getInt("group", 0);
         childIndex = savedInstanceState.getInt("child", 0);

         item = (CleanItem) savedInstanceState.getSerializable("item");

         // On recreation the children come from the deserialized entry, not from shared data.
         items = item.getChildren();
      } else {
         // Started from an Intent; the item is looked up by its data key
         Intent intent = getIntent();
         type = intent.getIntExtra("type", 0);
         groupIndex = intent.getIntExtra("group", 0);
         childIndex = intent.getIntExtra("child", 0);

         String dataKey = intent.getStringExtra("datakey");

         item = (CleanItem) AppContext.getData(dataKey);

         if (item != null) {
            items = item.getChildren();
         } else {
            // With no entry under the key, an empty list keeps the adapter and clicks working.
            items = new ArrayList<JunkItem3>();
         }
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      outState.putInt("type", type);
      outState.putInt("group", groupIndex);
      outState.putInt("child", childIndex);

      // The entry must be serializable; initData reads it back under the same key.
      outState.putSerializable("item", item);
   }

   @Override
   public void onHeaderBack() {
      setResult(RESULT_CANCELED);
      finish();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         setResult(RESULT_CANCELED);
         finish();
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // This local shadows the field item, which still holds the parent entry.
      JunkItem3 item = items.get(position);
      if (item.isSelected()) {
         selectFile(position);
      } else {
         showActionDialog(position);
      }
   }

   private void selectFile(int position) {
      selectionManager.toggleSelection(items.get(position), groupIndex, childIndex);
      // Null only during the first call from initViews.
      if (adapter != null) {
         adapter.refreshCheckmarks();
      }
   }

   private void showActionDialog(int position) {
      FileActionDialog dialog = new FileActionDialog();
      dialog.setListener(new LargeFileDialogListener(this, position));

      Bundle params = new Bundle();
      // Stores the clicked child in shared data and hands its key to the dialog, which can look
      // the child up again.
      String dataKey = AppContext.putData(items.get(position));
      params.putString("key", dataKey);
      // Uses the parent entry's name, since the field item is meant here.
      params.putString("label", item.getName2());
      params.putBoolean("canBeOpened", AppLauncher.canOpen(items.get(position).getPath()));
      dialog.setArguments(params);

      final String TAG = "UI.LargeFileChooseActivity";
      dialog.show(getSupportFragmentManager(), TAG);
   }

   @Override
   public void onTitleAction() {
      // do nothing
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only request 257 is handled; a successful result passes its URI to AuthPrompt.
      if (requestCode == 257) {
         if (resultCode == RESULT_OK && data != null) {
            Uri treeUri = data.getData();
            AuthPrompt.processUri(this, treeUri);
         }
      }
      super.onActivityResult(requestCode, resultCode, data);
   }
}
