/*
 * Builds SDK services on demand and caches them as a small dependency container. The constructor
 * maps each key class to an IndexedFactory whose index selects a branch in resolve, and resolve
 * builds a service after recursively resolving its dependencies, so each dependency is built once
 * and shared. Built services are kept in instances under their key, except AdFactory, which is
 * rebuilt on every lookup. A process-wide locator comes from getInstance, and get wraps resolve in
 * the locator's lock.
 */
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.vungle.warren.downloader.AssetDownloader;
import com.vungle.warren.downloader.CleverCache;
import com.vungle.warren.downloader.Downloader;
import com.vungle.warren.downloader.DownloaderCache;
import com.vungle.warren.utility.CallbackExecutor;
import com.vungle.warren.utility.DefaultTimeoutProvider;
import com.vungle.warren.utility.ExecutorProvider;
import com.vungle.warren.utility.LifecycleMonitor;
import com.vungle.warren.utility.NetworkProvider;
import com.vungle.warren.utility.TaskExecutor;
import com.vungle.warren.utility.TimeoutProvider;
import com.vungle.warren.utility.VungleExecutor;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import common.CachePolicy;
import device.AndroidDeviceInfo;
import device.DeviceInfo;
import log.LogManager;
import persistence.CacheDesigner;
import persistence.CacheManager;
import persistence.Designer;
import persistence.FilePreferences;
import persistence.Repository;
import scheduling.PriorityHelper;
import settings.SettingsStore;
import tasks.AnalyticsReporter;
import tasks.JobCreator;
import tasks.JobRunner;
import ui.UiContext;
import ui.UiSettings;

public final class ServiceLocator {
   /**
    * Cache of built services, keyed by the registered key class rather than the class asked for.
    */
   public final HashMap instances = new HashMap();
   public static ServiceLocator instance = null;
   public static final NoOpHolder noOpHolder = new NoOpHolder();
   public static final SharedFactory sharedFactory = new SharedFactory();
   /**
    * The application context of whatever context is passed in, so a locator built from an Activity
    * keeps the application context instead.
    */
   public final Context appContext;
   /**
    * Key class to IndexedFactory; the iteration order of this HashMap decides findFactoryKey's
    * answer when several keys match.
    */
   public final HashMap factories = new HashMap();

   public ServiceLocator(Context context) {
      this.appContext = context.getApplicationContext();
      // Each index is the case in resolve that builds the service; keys and indexes must stay in
      // step, because callers cast the result to the key's type and a mismatch fails with
      // ClassCastException.
      this.factories.put(JobCreator.class, new IndexedFactory(this, 17));
      this.factories.put(JobRunner.class, new IndexedFactory(this, 18));
      this.factories.put(VungleServices.class, new IndexedFactory(this, 19));
      this.factories.put(Downloader.class, new IndexedFactory(this, 20));
      this.factories.put(VungleApiClient.class, new IndexedFactory(this, 21));
      this.factories.put(Repository.class, new IndexedFactory(this, 22));
      this.factories.put(LogManager.class, new IndexedFactory(this, 23));
      this.factories.put(Designer.class, new IndexedFactory(this, 24));
      this.factories.put(CacheManager.class, new IndexedFactory(this, 0));
      this.factories.put(DeviceInfo.class, new IndexedFactory(this, 1));
      this.factories.put(ExecutorProvider.class, new IndexedFactory(this, 2));
      this.factories.put(InitHolder.class, new IndexedFactory(this, 3));
      this.factories.put(EventSink.class, new IndexedFactory(this, 4));
      this.factories.put(AdFactory.class, new IndexedFactory(this, 5));
      this.factories.put(DownloaderCache.class, new IndexedFactory(this, 6));
      this.factories.put(ConnectivityMonitor.class, new IndexedFactory(this, 7));
      this.factories.put(TimeoutProvider.class, new IndexedFactory(this, 8));
      this.factories.put(AdStateRegistry.class, new IndexedFactory(this, 9));
      this.factories.put(UiContext.class, new IndexedFactory(this, 10));
      this.factories.put(UiSettings.class, new IndexedFactory(this, 11));
      this.factories.put(SessionTracker.class, new IndexedFactory(this, 12));
      this.factories.put(FilePreferences.class, new IndexedFactory(this, 13));
      this.factories.put(Gson.class, new IndexedFactory(this, 14));
      this.factories.put(SettingsStore.class, new IndexedFactory(this, 15));
      this.factories.put(RequestTokenEncoder.class, new IndexedFactory(this, 16));
   }

   /**
    * The next getInstance builds a new locator with an empty cache, so every service is built
    * again.
    */
   public static synchronized void reset() {
      instance = null;
   }

   /**
    * Only the first context matters: later calls return the existing locator whatever context they
    * pass.
    */
   public static synchronized ServiceLocator getInstance(Context context) {
      if (instance == null) {
         instance = new ServiceLocator(context);
      }

      return instance;
   }

   public final Object resolve(Class<?> clz) {
      // A request is normalised to a registered key, so asking for a subclass or implementation
      // returns the service cached under its supertype.
      Class key = this.findFactoryKey(clz);
      HashMap instances = this.instances;
      Object service = instances.get(key);
      if (service == null) {
         ServiceFactory factory = (ServiceFactory)this.factories.get(key);
         if (factory == null) {
            throw new IllegalArgumentException("Unknown class");
         }

         // The factory's locator is the one whose constructor created it, so dependencies resolve
         // into this same cache.
         IndexedFactory indexedFactory = (IndexedFactory)factory;
         int index = indexedFactory.index;
         ServiceLocator locator = indexedFactory.locator;
         // Dependencies are resolved before construction and nothing is cached until construction
         // ends, so a factory that depends on its own key, directly or through others, would
         // recurse until the stack overflows.
         switch (index) {
            case 0: {
               Context context = locator.appContext;
               FilePreferences preferences = (FilePreferences)locator.resolve(FilePreferences.class);
               // FilePreferences is resolved first, and index 13 builds it on the io executor.
               service = new CacheManager(context, preferences);
               break;
            }
            case 1: {
               // The result is discarded; the call makes sure a TaskExecutor is built and cached
               // by index 2 before a static TaskExecutor executor field is read. Indexes 5, 13,
               // 18, 20, 22 and 23 do the same.
               locator.resolve(ExecutorProvider.class);
               Repository repository = (Repository)locator.resolve(Repository.class);
               VungleExecutor backgroundExecutor = TaskExecutor.backgroundExecutor;
               TimeoutProvider timeoutProvider = (TimeoutProvider)locator.resolve(TimeoutProvider.class);
               Context context = locator.appContext;
               service = new AndroidDeviceInfo(context, repository, backgroundExecutor, timeoutProvider);
               break;
            }
            case 2:
               service = new TaskExecutor();
               break;
            case 3:
               service = new InitHolder();
               break;
            case 4:
               // The same shared noOpHolder is returned and, like other services, stored in
               // instances.
               service = noOpHolder;
               break;
            case 5: {
               // AdFactory itself is never cached, but each dependency it resolves is, so every
               // new DefaultAdFactory shares the same services, repository and API client.
               VungleServices services = (VungleServices)locator.resolve(VungleServices.class);
               EventSink eventSink = (EventSink)locator.resolve(EventSink.class);
               Repository repository = (Repository)locator.resolve(Repository.class);
               VungleApiClient apiClient = (VungleApiClient)locator.resolve(VungleApiClient.class);
               JobRunner jobRunner = (JobRunner)locator.resolve(JobRunner.class);
               UiSettings uiSettings = (UiSettings)locator.resolve(UiSettings.class);
               locator.resolve(ExecutorProvider.class);
               VungleExecutor adExecutor = TaskExecutor.adExecutor;
               service = new DefaultAdFactory(services, eventSink, repository, apiClient, jobRunner, uiSettings, adExecutor);
               break;
            }
            case 6: {
               CacheManager cacheManager = (CacheManager)locator.resolve(CacheManager.class);
               CachePolicy policy = new CachePolicy();
               // The policy starts with an empty key set that keeps insertion order, and is named
               // clever_cache.
               policy.keys = new LinkedHashSet<>();
               policy.cacheManager = cacheManager;
               policy.name = "clever_cache";
               InitHolder initHolder = (InitHolder)locator.resolve(InitHolder.class);
               CacheCleaner cleaner = new CacheCleaner(cacheManager, initHolder);
               // 90 days is 7,776,000,000 ms, the maximum age handed to CleverCache.
               long maxAge = TimeUnit.DAYS.toMillis(90L);
               service = new CleverCache(cacheManager, policy, cleaner, maxAge);
               break;
            }
            case 7: {
               Repository repository = (Repository)locator.resolve(Repository.class);
               NetworkProvider networkProvider = NetworkProvider.getInstance(locator.appContext);
               service = new ConnectivityMonitor(repository, networkProvider);
               break;
            }
            case 8:
               service = new DefaultTimeoutProvider();
               break;
            case 9:
               service = new AdStateRegistry();
               break;
            case 10: {
               Context context = locator.appContext;
               UiContext uiContext = new UiContext();
               service = uiContext;
               uiContext.handler = new Handler(Looper.getMainLooper());
               // A Handler on the main looper runs posted work on the UI thread; the reference
               // holds the application context.
               uiContext.contextRef = new AtomicReference<>(context.getApplicationContext());
               break;
            }
            case 11:
               service = new UiSettings();
               break;
            case 12: {
               JobRunner jobRunner = (JobRunner)locator.resolve(JobRunner.class);
               SessionTracker tracker = new SessionTracker();
               service = tracker;
               tracker.lastActiveTime = 0L;
               tracker.jobRunner = jobRunner;
               // The listener is added only if LifecycleMonitor is already initialized; otherwise
               // the error is logged and the tracker is still cached, so later lookups return it
               // without a listener and never retry.
               LifecycleMonitor monitor = LifecycleMonitor.instance;
               if (monitor.initialized) {
                  monitor.addListener(new SessionLifecycleListener(tracker));
               } else {
                  Log.e(SessionTracker.class.getSimpleName(), "No lifecycle listener set");
                  ErrorLogger.logError(SessionTracker.class.getSimpleName().concat("#deliverError"), "No lifecycle listener set");
               }

               tracker.activeCount = 0;
               break;
            }
            case 13: {
               Context context = locator.appContext;
               locator.resolve(ExecutorProvider.class);
               VungleExecutor ioExecutor = TaskExecutor.ioExecutor;
               service = new FilePreferences(context, ioExecutor);
               break;
            }
            case 14:
               service = new Gson();
               break;
            case 15:
               service = new SettingsStore();
               break;
            case 16: {
               Repository repository = (Repository)locator.resolve(Repository.class);
               TimeoutProvider timeoutProvider = (TimeoutProvider)locator.resolve(TimeoutProvider.class);
               SettingsStore settingsStore = (SettingsStore)locator.resolve(SettingsStore.class);
               DeviceInfo deviceInfo = (DeviceInfo)locator.resolve(DeviceInfo.class);
               Gson gson = (Gson)locator.resolve(Gson.class);
               // TaskExecutor has no key of its own: findFactoryKey maps it to a registered
               // supertype, and the cast only succeeds if that key's service is a TaskExecutor
               // such as the one index 2 builds.
               TaskExecutor taskExecutor = (TaskExecutor)locator.resolve(TaskExecutor.class);
               service = new RequestTokenEncoder(repository, timeoutProvider, settingsStore, deviceInfo, gson, taskExecutor);
               break;
            }
            case 17: {
               Repository repository = (Repository)locator.resolve(Repository.class);
               Designer designer = (Designer)locator.resolve(Designer.class);
               VungleApiClient apiClient = (VungleApiClient)locator.resolve(VungleApiClient.class);
               // The second VungleApiClient and Repository lookups hit the cache, so the reporter
               // and the JobCreator share one client and one repository.
               VungleApiClient reporterClient = (VungleApiClient)locator.resolve(VungleApiClient.class);
               Repository reporterRepository = (Repository)locator.resolve(Repository.class);
               AnalyticsReporter reporter = new AnalyticsReporter(reporterClient, reporterRepository);
               VungleServices services = (VungleServices)locator.resolve(VungleServices.class);
               LogManager logManager = (LogManager)locator.resolve(LogManager.class);
               service = new JobCreator(repository, designer, apiClient, reporter, services, logManager);
               break;
            }
            case 18: {
               JobCreator jobCreator = (JobCreator)locator.resolve(JobCreator.class);
               locator.resolve(ExecutorProvider.class);
               VungleExecutor jobExecutor = TaskExecutor.jobExecutor;
               PriorityHelper priorityHelper = new PriorityHelper();
               NetworkProvider networkProvider = NetworkProvider.getInstance(locator.appContext);
               // JobCreator is resolved first and pulls in the repository, designer, API client,
               // services and log manager, so the first JobRunner lookup can build most of the
               // graph.
               service = new VungleJobRunner(jobCreator, jobExecutor, priorityHelper, networkProvider);
               break;
            }
            case 19: {
               ExecutorProvider executorProvider = (ExecutorProvider)locator.resolve(ExecutorProvider.class);
               Repository repository = (Repository)locator.resolve(Repository.class);
               VungleApiClient apiClient = (VungleApiClient)locator.resolve(VungleApiClient.class);
               CacheManager cacheManager = (CacheManager)locator.resolve(CacheManager.class);
               Downloader downloader = (Downloader)locator.resolve(Downloader.class);
               InitHolder initHolder = (InitHolder)locator.resolve(InitHolder.class);
               EventSink eventSink = (EventSink)locator.resolve(EventSink.class);
               ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor)locator.resolve(ConnectivityMonitor.class);
               AdStateRegistry adStateRegistry = (AdStateRegistry)locator.resolve(AdStateRegistry.class);
               UiContext uiContext = (UiContext)locator.resolve(UiContext.class);
               // Resolving VungleServices builds the downloader, connectivity monitor and any of
               // its other dependencies that are not cached yet.
               service = new VungleServices(executorProvider, repository, apiClient, cacheManager, downloader, initHolder, eventSink, connectivityMonitor, adStateRegistry, uiContext);
               break;
            }
            case 20: {
               DownloaderCache downloaderCache = (DownloaderCache)locator.resolve(DownloaderCache.class);
               long timeout = AssetDownloader.defaultTimeout;
               NetworkProvider networkProvider = NetworkProvider.getInstance(locator.appContext);
               locator.resolve(ExecutorProvider.class);
               VungleExecutor downloadExecutor = TaskExecutor.downloadExecutor;
               // The repeated lookup is a cache hit and builds nothing new.
               locator.resolve(ExecutorProvider.class);
               CallbackExecutor callbackExecutor = TaskExecutor.callbackExecutor;
               service = new AssetDownloader(downloaderCache, timeout, networkProvider, downloadExecutor, callbackExecutor);
               break;
            }
            case 21: {
               Context context = locator.appContext;
               CacheManager cacheManager = (CacheManager)locator.resolve(CacheManager.class);
               Repository repository = (Repository)locator.resolve(Repository.class);
               UiContext uiContext = (UiContext)locator.resolve(UiContext.class);
               DeviceInfo deviceInfo = (DeviceInfo)locator.resolve(DeviceInfo.class);
               service = new VungleApiClient(context, cacheManager, repository, uiContext, deviceInfo);
               break;
            }
            case 22: {
               locator.resolve(ExecutorProvider.class);
               Designer designer = (Designer)locator.resolve(Designer.class);
               VungleExecutor ioExecutor = TaskExecutor.ioExecutor;
               CallbackExecutor callbackExecutor = TaskExecutor.callbackExecutor;
               Context context = locator.appContext;
               service = new Repository(context, designer, ioExecutor, callbackExecutor);
               break;
            }
            case 23: {
               locator.resolve(ExecutorProvider.class);
               Context context = locator.appContext;
               CacheManager cacheManager = (CacheManager)locator.resolve(CacheManager.class);
               VungleApiClient apiClient = (VungleApiClient)locator.resolve(VungleApiClient.class);
               VungleExecutor logExecutor = TaskExecutor.logExecutor;
               FilePreferences preferences = (FilePreferences)locator.resolve(FilePreferences.class);
               service = new LogManager(context, cacheManager, apiClient, logExecutor, preferences);
               break;
            }
            // Handles index 24, the Designer key: the CacheDesigner is added as a CacheManager
            // listener and init runs before it is cached.
            default: {
               CacheManager cacheManager = (CacheManager)locator.resolve(CacheManager.class);
               CacheDesigner designer = new CacheDesigner();
               service = designer;
               designer.cacheManager = cacheManager;
               cacheManager.addListener(designer);
               designer.init();
               break;
            }
         }

         // Services built by factory 5 are not cached, so every lookup creates a new one.
         switch (index) {
            case 5:
               break;
            default:
               // Storing happens only after construction, so dependencies built during nested
               // resolves are already cached when their caller is stored.
               instances.put(key, service);
         }
      }

      return service;
   }

   /**
    * Holds the locator's lock for the whole recursive build, while resolve called directly takes
    * no lock.
    */
   public final synchronized Object get(Class<?> clz) {
      return this.resolve(clz);
   }

   public final Class findFactoryKey(Class clz) {
      // Returns the first key that equals clz or is a supertype of it, e.g. a class implementing
      // DeviceInfo maps to DeviceInfo; when no key matches it throws IllegalArgumentException
      // naming the class.
      for (Class key : (Set<Class>)this.factories.keySet()) {
         if (key.isAssignableFrom(clz)) {
            return key;
         }
      }

      StringBuilder message = new StringBuilder("Unknown dependency for ");
      message.append(clz);
      throw new IllegalArgumentException(message.toString());
   }

   /**
    * True only once the service has been built and cached, so a registered but unresolved key
    * gives false, AdFactory always gives false, and an unknown class throws.
    */
   public final synchronized boolean isRegistered(Class<?> clz) {
      return this.instances.containsKey(this.findFactoryKey(clz));
   }
}
