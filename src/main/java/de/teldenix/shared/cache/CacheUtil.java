/*
 * Holds one process-wide registry of named Cache instances, created by the static initCache and
 * reached through getInstance afterwards. Construction starts two daemon threads. One drains the
 * shared ReferenceQueue and drops collected entries from the heaps of their caches; the other
 * flushes disk-backed caches once their ttl has passed since their last put. initClientCache and
 * initServerCache register fixed sets of caches, each set at most once, and getCache creates
 * unknown names on demand. The flush and clear methods walk fixed name lists or the whole
 * registry.
 */
package de.teldenix.shared.cache;

import de.teldenix.shared.TeldenixThread;
import de.teldenix.ushared.Utils;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utilty-Methode. Gibt ein Cache-Objekt mit dem gewünschten Namen zurück.
 * 
 * Wenn benötigt, wird dieser erzeugt.
 * 
 */
public class CacheUtil {

    private static final Logger LOG = LogManager.getLogger(CacheUtil.class);
    /**
     * Singleton, set only inside the synchronized static initCache and null until then.
     */
    private static @Nullable CacheUtil util = null;

    /**
     * Each flag makes sure its predefined set of caches is registered at most once per process.
     */
    private boolean initClient = true;
    private boolean initServer = true;
    /**
     * Maps names to caches; a put on an existing name replaces the earlier cache. Guarded by its
     * own monitor in initCache and getCache.
     */
    private final @Nonnull Map<String, Cache> name2Cache = new HashMap<>();
    /**
     * Passed to every Cache and from there to each CacheReference, so one thread handles the
     * cleared references of all caches.
     */
    private final @Nonnull ReferenceQueue<Element> queue = new ReferenceQueue<>();
    private final @Nonnull Thread ttlThread;
    /**
     * Caches with a positive ttl, which the TTL thread scans under this list's monitor.
     */
    private final @Nonnull List<Cache> ttlChaches = new LinkedList<Cache>();
    /**
     * Set by notifyTTLThread, and by the TTL thread itself while a cache still has time left; it
     * tells the TTL thread to rescan instead of waiting.
     */
    private boolean ttlCacheUpdated;

    private CacheUtil() {
        Thread thread = new TeldenixThread(() -> {
            while (true) {
                try {
                    // Blocks until the garbage collector enqueues a cleared soft reference.
                    Reference<? extends Element> ref = queue.remove();
                    if (ref instanceof CacheReference) {
                        CacheReference cref = (CacheReference) ref;
                        // With onlyHeap true only the heap entry goes and the disk store is left
                        // untouched, so Cache.get can still look the key up there.
                        cref.getCache().remove(cref.getKey(), true);
                        if (LOG != null) {
                            LOG.debug("Remove reference  from cache " + cref.getCache().getCacheName() + ", key = " + cref.getKey());
                        }
                    }
                } catch (IllegalArgumentException | InterruptedException e) {
                    // An interrupt ends the cleanup loop, and with it the thread.
                    break;
                }
            }
        }, "CacheUtil.CacheUtil");
        // Daemon threads do not keep the JVM alive at shutdown.
        thread.setDaemon(true);
        thread.start();

        this.ttlThread = new TeldenixThread(new Runnable() {

            @Override
            public void run() {
                while (true) {
                    // When nothing has been updated, the thread parks on its own monitor until
                    // notifyTTLThread calls notify.
                    if (!CacheUtil.this.ttlCacheUpdated) {
                        synchronized (CacheUtil.this.ttlThread) {
                            try {
                                CacheUtil.this.ttlThread.wait();
                            } catch (InterruptedException e) {
                                // ignore
                            }
                        }
                    } else {
                        // The flag is cleared before the scan, so a put during the scan sets it
                        // again and causes another pass.
                        CacheUtil.this.ttlCacheUpdated = false;
                        long nextSleepTime = 0;
                        synchronized (CacheUtil.this.ttlChaches) {
                            for (Cache ttlCache : CacheUtil.this.ttlChaches) {
                                long lastUpdateTime = ttlCache.getLastUpdateTime();
                                long ttl = ttlCache.getTtl();
                                // lastUpdateTime 0 means the cache has had no put since it was
                                // created, so it is skipped.
                                if (lastUpdateTime > 0) {
                                    long waitedTime = System.currentTimeMillis() - lastUpdateTime;
                                    // A cache is flushed once a full ttl has passed since its last
                                    // put. Otherwise its remaining time is a candidate for the
                                    // next sleep; e.g. with a ttl of 3600000 ms and 3000000 ms
                                    // elapsed, the candidate is 600000 ms.
                                    if (waitedTime >= ttl) {
                                        lastUpdateTime = 0L;
                                        ttlCache.flush();
                                    } else {
                                        // nextSleepTime 0 means there is no candidate yet, so the
                                        // first remaining time is taken as it is and later ones
                                        // can only lower it.
                                        nextSleepTime = nextSleepTime == 0 ? ttl - waitedTime : Math.min(nextSleepTime, ttl - waitedTime);
                                    }
                                }
                            }
                        }
                        // If any cache still has time left, the flag stays set and Utils.sleep is
                        // called with the shortest remaining time before the next scan. Otherwise
                        // the next pass of the loop waits for a notify.
                        if (nextSleepTime > 0) {
                            CacheUtil.this.ttlCacheUpdated = true;
                            Utils.sleep(nextSleepTime);
                        }
                    }
                }
            }
        }, "CacheUtil.CacheUtil");
        this.ttlThread.setDaemon(true);
        this.ttlThread.start();
    }

    private void initClientCache(@Nullable String cacheDir, boolean isWebservice) {
        // Cleared first, so this set is registered only once.
        this.initClient = false;
        // abdamed
        initCache("abdamed.SortedPZNList", 1, cacheDir, 4, 3600000);
        initCache("abdamed.DbVersion", 1, cacheDir, 1, 3600000);
        initCache("abdamed.AllRabattPZNs", 20, cacheDir, 300, 3600000);
        initCache("abdamed.AllRabattAUSKEYs", 20, cacheDir, 300, 3600000);
        initCache("abdamed.Artikel", 50, cacheDir, 1500, 3600000);
        initCache("abdamed.getArtikelInfos", 200, cacheDir, 2000, 3600000);
        initCache("abdamed.AdresseArtikel", 20, cacheDir, 500, 3600000);
        initCache("abdamed.DafoArtikel", 20, cacheDir, 1000, 3600000);
        initCache("abdamed.Fertigarzneimittel", 50, cacheDir, 1500, 3600000);
        initCache("abdamed.ATCCode", 20, cacheDir, 500, 3600000);
        initCache("abdamed.ATCCodeAmtlich", 20, cacheDir, 500, 3600000);
        initCache("abdamed.FAMText", 20, cacheDir, 500, 3600000);
        initCache("abdamed.Verordnungsvorgabe", 20, cacheDir, 500, 3600000);
        initCache("abdamed.FAMKomponente", 20, cacheDir, 1000, 3600000);
        initCache("abdamed.FAMInhaltsstoff", 20, cacheDir, 1000, 3600000);
        initCache("abdamed.Stoffname", 20, cacheDir, 1000, 3600000);
        initCache("abdamed.Stoffgruppe", 20, cacheDir, 1000, 3600000);
        initCache("abdamed.Indikation", 20, cacheDir, 1500, 3600000);
        initCache("abdamed.ATCCodeAmtlich.Children", 50, cacheDir, 1000, 3600000);
        initCache("abdamed.Standardwarnhinweise", 20, cacheDir, 500, 3600000);
        initCache("abdamed.Gruppe", 20, cacheDir, 500, 3600000);
        initCache("abdamed.ArtikelZuGruppe", 20, cacheDir, 500, 3600000);
        initCache("abdamed.AllGruppen", 20, cacheDir, 500, 3600000);
        initCache("abdamed.AllIKZuGruppen", 20, cacheDir, 500, 3600000);
        initCache("abdamed.Indikationsbereiche", 20, cacheDir, 500, 3600000);
        initCache("abdamed.Interaktionen", 20, cacheDir, 500, 3600000);
        initCache("abdamed.Medicine", 100, cacheDir, 500, 3600000);
        // Two-argument calls create heap-only caches; a size of 0 means Cache applies no eviction
        // limit.
        initCache("teldenix.Medicine", 500);
        initCache("teldenix.getAllARVIWW_Kategorien", 5);
        initCache("abdamed.AllARVPZNs", 5, cacheDir, 5, 3600000);
        initCache("abdamed.AllGBAPZNs", 2, cacheDir, 2, 3600000);
        initCache("abdamed.AdditionATCAmtlichCodes", 20, cacheDir, 500, 3600000);
        initCache("abdamed.Dosiereinheiten_MP", 20, cacheDir, 200, 3600000);

        // epikurclient
        initCache("teldenix.InsuranceData", 1000);
        initCache("teldenix.TimelineTableEntry", 500);
        initCache("teldenix.ToDoEntry", 500);
        initCache("teldenix.KvConnectMessageOverview", 500);
        initCache("teldenix.Go", 0);
        initCache("teldenix.FormData", 0);
        initCache("teldenix.AKRService", 1000);
        initCache("teldenix.BoilerPlateService", 1000);
        initCache("teldenix.CalendarService.PackedAppointment", 2000);
        initCache("teldenix.CalendarService.Calendar", 0);
        initCache("teldenix.DoctorNumberService.Lanr", 0);
        initCache("teldenix.DoctorNumberService.Bsnr", 0);
        initCache("imageScanCache", 20);

        // When both sets are initialized, initServerCache runs later, and its caches with the same
        // names replace these in the registry.
        if (isWebservice) {
            initCache("teldenix.ICD10Service.Icd10CompactCode", 1000);
            initCache("teldenix.ICD10Service.Icd10Code", 1000);
            initCache("teldenix.ICD10Service.Icd10TreeNode", 1000);
            initCache("teldenix.ICD10Service.CodeListWrapper", 1000);
            initCache("teldenix.OPSService", 1000);
            initCache("teldenix.PatientRegister", 25000);
            initCache("teldenix.PakedPatient", 500);
            initCache("teldenix.LdtIndicatorElement", 500);
            initCache("teldenix.LdtIndicatorElement.Name", 500);
            initCache("teldenix.LdtIndicatorElement.OwnName", 500);
        }

        initCache("teldenix.PatientExtraData", 1000);
        initCache("teldenix.PatientSettings", 1000);
        initCache("teldenix.PatientService", 1000);
        initCache("teldenix.UserService", 0);
        initCache("teldenix.QuickButton", 500);
        initCache("teldenix.PackedQuickButton", 500);
    }

    /**
     * Heap-only shortcut: no path, no disk store and no TTL.
     */
    private @Nonnull Cache initCache(@Nonnull String name, int size) {
        return initCache(name, size, null, 0, 0);
    }

    private @Nonnull Cache initCache(@Nonnull String name, int size, @Nullable String path, int diskCacheSize, int ttl) {
        // A null or empty path forces ttl to 0, so only caches with a path are registered for TTL
        // flushing.
        if (StringUtils.isEmpty(path)) {
            ttl = 0;
        }
        Cache cache = new Cache(this.queue, name, size, path, diskCacheSize, ttl);
        // A later call with the same name replaces the cache registered earlier.
        synchronized (this.name2Cache) {
            this.name2Cache.put(name, cache);
        }
        if (ttl > 0) {
            synchronized (this.ttlChaches) {
                this.ttlChaches.add(cache);
            }
        }
        return cache;
    }

    /**
     * All server caches are heap-only. In web service mode, abdamed.AllARVPZNs is also registered
     * heap-only, replacing a client cache of that name in the registry.
     */
    private void initServerCache(boolean isWebservice) {
        this.initServer = false;
        initCache("epikurserver.AKR", 2000);
        initCache("epikurserver.Icd10.Icd10CompactCode", 5000);
        initCache("epikurserver.Icd10.Icd10Code", 5000);
        initCache("epikurserver.Icd10.Icd10TreeNode", 5000);
        initCache("epikurserver.OPS.OPSTreeNode", 2000);
        initCache("epikurserver.OPS.OPSAnaestheticsInfo", 2000);
        initCache("epikurserver.CounterTimeline", 2000);
        initCache("epikurserver.QuickButton", 5000);
        initCache("epikurserver.GosCode", 5000);
        initCache("epikurserver.UserID", 500);
        initCache("epikurserver.Preference", 2000);
        initCache("epikurserver.BiometryIndicator", 50);
        initCache("epikurserver.EbmPointFactorCache", 3);
        initCache("epikurserver.KT.iknr", 500);
        initCache("epikurserver.KT.vknr", 200);
        initCache("epikurserver.PatientRegister", 40000);
        initCache("epikurserver.PakedPatient", 2500);
        initCache("teldenix.LdtIndicatorElement", 500);
        initCache("teldenix.LdtIndicatorElement.Name", 500);
        initCache("teldenix.LdtIndicatorElement.OwnName", 500);
        if (isWebservice) {
            initCache("abdamed.AllARVPZNs", 5);
        }
    }

    /**
     * Synchronized on the class, so concurrent callers create a single instance. Repeated calls
     * skip sets already registered, so a cacheDir given later does not affect caches that already
     * exist.
     */
    public static synchronized void initCache(@Nullable String cacheDir, boolean initClientCache, boolean initServerCache, boolean isWebservice) {
        if (util == null) {
            util = new CacheUtil();
        }
        if (initClientCache && util.initClient) {
            util.initClientCache(cacheDir, isWebservice);
        }
        if (initServerCache && util.initServer) {
            util.initServerCache(isWebservice);
        }
    }

    /**
     * Throws NullPointerException until initCache has run at least once.
     */
    public static @Nonnull CacheUtil getInstance() {
        if (util == null) {
            throw new NullPointerException();
        }
        return util;
    }

    /**
     * Unknown names are created on demand as heap-only caches with 1000 entries; the nested lock
     * on name2Cache inside initCache is reentrant.
     */
    public @Nonnull Cache getCache(@Nonnull String name) {
        LOG.debug("returning needed " + name + " ..");
        synchronized (this.name2Cache) {
            Cache cache = this.name2Cache.get(name);
            if (cache == null) {
                LOG.debug("Cache " + name + " not found. create new cache.");
                cache = initCache(name, 1000);
            }
            return cache;
        }
    }

    /**
     * Only the abdamed caches are handled. Disk-backed ones are written out and their heaps
     * emptied; heap-only ones are cleared completely by Cache.flushAndClear.
     */
    public void flush() {
        flushAbdamed();
    }

    public void flushAbdamed() {
        List<Cache> caches = getAbdamedCaches();
        for (Cache cache : caches) {
            cache.flushAndClear();
        }
    }

    /**
     * Caches are fetched through getCache, so names that initClientCache does not register, such
     * as the ARVVereinbarung ones, are created here as heap-only caches.
     */
    private @Nonnull List<Cache> getAbdamedCaches() {
        List<Cache> caches = new LinkedList<Cache>();
        caches.add(getCache("abdamed.SortedPZNList"));
        caches.add(getCache("abdamed.DbVersion"));
        caches.add(getCache("abdamed.AllRabattPZNs"));
        caches.add(getCache("abdamed.AllRabattAUSKEYs"));
        caches.add(getCache("abdamed.Artikel"));
        caches.add(getCache("abdamed.getArtikelInfos"));
        caches.add(getCache("abdamed.AdresseArtikel"));
        caches.add(getCache("abdamed.DafoArtikel"));
        caches.add(getCache("abdamed.Fertigarzneimittel"));
        caches.add(getCache("abdamed.ATCCode"));
        caches.add(getCache("abdamed.ATCCodeAmtlich"));
        caches.add(getCache("abdamed.FAMText"));
        caches.add(getCache("abdamed.Verordnungsvorgabe"));
        caches.add(getCache("abdamed.FAMKomponente"));
        caches.add(getCache("abdamed.FAMInhaltsstoff"));
        caches.add(getCache("abdamed.Stoffname"));
        caches.add(getCache("abdamed.Stoffgruppe"));
        caches.add(getCache("abdamed.Indikation"));
        caches.add(getCache("abdamed.ATCCodeAmtlich.Children"));
        caches.add(getCache("abdamed.Standardwarnhinweise"));
        caches.add(getCache("abdamed.Gruppe"));
        caches.add(getCache("abdamed.ArtikelZuGruppe"));
        caches.add(getCache("abdamed.AllGruppen"));
        caches.add(getCache("abdamed.AllIKZuGruppen"));
        caches.add(getCache("abdamed.Indikationsbereiche"));
        caches.add(getCache("abdamed.Interaktionen"));
        caches.add(getCache("abdamed.Medicine"));
        caches.add(getCache("abdamed.AllARVPZNs"));
        caches.add(getCache("abdamed.AllGBAPZNs"));
        caches.add(getCache("abdamed.ARVVereinbarungKey"));
        caches.add(getCache("abdamed.ARVVereinbarungen"));
        caches.add(getCache("abdamed.ARVDokumentverweise"));
        caches.add(getCache("abdamed.AdditionATCAmtlichCodes"));
        caches.add(getCache("abdamed.Dosiereinheiten_MP"));
        return caches;
    }

    private @Nonnull List<Cache> getServerCache() {
        List<Cache> caches = new LinkedList<Cache>();
        caches.add(getCache("epikurserver.PatientRegister"));
        caches.add(getCache("epikurserver.KT.vknr"));
        caches.add(getCache("epikurserver.AKR"));
        caches.add(getCache("epikurserver.Icd10.Icd10CompactCode"));
        caches.add(getCache("epikurserver.Icd10.Icd10Code"));
        caches.add(getCache("epikurserver.Icd10.Icd10TreeNode"));
        caches.add(getCache("epikurserver.OPS.OPSTreeNode"));
        caches.add(getCache("epikurserver.OPS.OPSAnaestheticsInfo"));
        caches.add(getCache("epikurserver.CounterTimeline"));
        caches.add(getCache("epikurserver.QuickButton"));
        caches.add(getCache("epikurserver.GosCode"));
        caches.add(getCache("epikurserver.UserID"));
        caches.add(getCache("epikurserver.Preference"));
        caches.add(getCache("epikurserver.BiometryIndicator"));
        caches.add(getCache("epikurserver.EbmPointFactorCache"));
        caches.add(getCache("epikurserver.KT.iknr"));

        return caches;
    }

    /**
     * removeAll empties both the heap and the disk store of each listed cache, unlike
     * flushAbdamed, which keeps the disk copy.
     */
    public void clearAbdamedCache() {
        List<Cache> caches = getAbdamedCaches();
        for (Cache cache : caches) {
            cache.removeAll();
        }
    }

    public void clearServerCache() {
        List<Cache> caches = getServerCache();
        for (Cache cache : caches) {
            cache.removeAll();
        }
    }

    /**
     * Clears the heap and the disk store of every registered cache.
     */
    public void clearCache() {
        for (Cache cache : this.name2Cache.values()) {
            cache.removeAll();
        }
    }

    /**
     * Called by Cache.put for caches with a positive ttl. The flag is set under the same monitor
     * the TTL thread waits on, so the thread wakes and rescans.
     */
    public void notifyTTLThread() {
        synchronized (this.ttlThread) {
            this.ttlCacheUpdated = true;
            this.ttlThread.notify();
        }
    }
}
