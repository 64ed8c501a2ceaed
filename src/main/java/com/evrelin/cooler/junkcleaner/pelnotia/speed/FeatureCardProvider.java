/*
 * loadCards builds at most one card per call, whatever count asks for. It stamps that card with
 * the load id as its placement, and returns an empty list when no card can be made. The two app
 * cards scan the installed apps through the host's package manager on every load, so their cost
 * grows with the number of apps.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The built-in cards of the app's own screens that need no server data: the home card, the game
 * boost cards (header, game box, add-game shortcut), the app-clean card and the app-manager card
 * (both from the installed apps).
 */
public class FeatureCardProvider extends BaseProvider {

    public FeatureCardProvider(CategoryQuery host) {
        super(host);
    }

    @Override
    public boolean isSupported(String tag) {
        // Only exact string matches count; any other tag is left to the later providers in the
        // registry's list.
        return "home:c".equals(tag) || "game:c".equals(tag) || "game:box".equals(tag)
                || "game:shortcut".equals(tag) || "app:c".equals(tag) || "app:m".equals(tag);
    }

    @Override
    protected List<CardItem> loadCards(List<String> filter, String loadId, String tag, int count) {
        List<CardItem> cards = new ArrayList<>();
        CardItem card = buildCard(tag);
        if (card != null) {
            card.setPlacement(loadId);
            cards.add(card);
        }
        return cards;
    }

    private CardItem buildCard(String tag) {
        switch (tag) {
            case "home:c":
                return new HomeCard(createOptions("feed_home", "home", tag, "ps_home", 10));
            case "game:c":
                return new PlainCard(createOptions("feed_game_boost", "game", tag, "ps_game", 10));
            case "game:box":
                return new PlainCard(createOptions("feed_game_box", "game", tag, "game_box", 5));
            case "game:shortcut":
                return new PlainCard(createOptions("feed_game_shortcut", "game", tag, "game_shortcut", 5));
            case "app:c":
                return buildAppCleanCard(tag);
            // The registry asks this provider only for tags that isSupported accepts, so the
            // default branch stands for "app:m".
            default:
                return buildAppManageCard(tag);
        }
    }

    /** Offers the installed app with the biggest APK; none when no app is installed. */
    private CardItem buildAppCleanCard(String tag) {
        List<ApplicationInfo> apps = installedApps();
        ApplicationInfo biggest = null;
        for (ApplicationInfo app : apps) {
            // Strict greater-than keeps the first of equally sized apps: sizes of 40 MB, 55 MB and
            // 55 MB pick the second app.
            if (biggest == null || apkSize(app) > apkSize(biggest)) {
                biggest = app;
            }
        }
        if (biggest == null) {
            return null;
        }
        PelnoTiaCardItem card = new PelnoTiaCardItem(createOptions("feed_app_cleaner", "app", tag, "app_cleaner", 5));
        card.setPackageName(biggest.packageName);
        card.setSizeText(SizeFormatter.format(apkSize(biggest)));
        return card;
    }

    private CardItem buildAppManageCard(String tag) {
        List<ApplicationInfo> apps = installedApps();
        if (apps.isEmpty()) {
            return null;
        }
        PackageManager pm = host.getContext().getPackageManager();
        List<JunkFileInfo> items = new ArrayList<>();
        for (ApplicationInfo app : apps) {
            // One entry per listed app, with its label read through the package manager.
            items.add(new JunkFileInfo(app.packageName, String.valueOf(pm.getApplicationLabel(app)), apkSize(app), 0));
        }
        AppManageCardItem card = new AppManageCardItem(createOptions("feed_app_manager", "app", tag, "app_manager", 5));
        card.setItems(items);
        return card;
    }

    /** The installed apps that are not part of the system, other than this one. */
    private List<ApplicationInfo> installedApps() {
        List<ApplicationInfo> apps = new ArrayList<>();
        String self = host.getContext().getPackageName();
        // Flag 0 asks for no extra metadata; on newer Android versions, package visibility rules
        // can limit which apps are returned.
        for (ApplicationInfo app : host.getContext().getPackageManager().getInstalledApplications(0)) {
            // A bitwise test of FLAG_SYSTEM drops system apps, and this app is dropped by its
            // package name.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !self.equals(app.packageName)) {
                apps.add(app);
            }
        }
        return apps;
    }

    private static long apkSize(ApplicationInfo app) {
        // A null sourceDir counts as size 0, and File.length also gives 0 for a file that is
        // missing or cannot be read.
        return app.sourceDir == null ? 0 : new File(app.sourceDir).length();
    }
}
