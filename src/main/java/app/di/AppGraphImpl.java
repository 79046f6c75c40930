/*
 * Builds the app's dependency graph by wiring Dagger provider factories together, and hands out
 * per-screen components that turn shared repositories into ViewModelProvider.Factory objects.
 * Builder.build() checks the two required modules, fills in defaults for the rest and calls the
 * private constructor, which runs initialize() once to create every provider. Most providers are
 * wrapped in DoubleCheck, so each graph creates one instance of that dependency on the first get()
 * and returns it afterwards. The screen components are inner classes that read these providers
 * only when their factory method runs, so they see the same objects as the graph's own accessors.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import app.sydevio.SydeVioFactoryProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di2.LocalCacheModule;
import app.di2.NetworkModule;
import app.di2.PreferencesModule;
import modules.ProvideAboutRepositoryFactory;
import modules.ProvideApiServiceFactory;
import modules.ProvideAvatarRepositoryFactory;
import modules.ProvideBillingManagerFactory;
import modules.ProvideCatalogRepositoryFactory;
import modules.ProvideChatRepositoryFactory;
import modules.ProvideChatsRepositoryFactory;
import modules.ProvideCommentRepositoryFactory;
import modules.ProvideContextFactory;
import modules.ProvideDatabaseFactory;
import modules.ProvideLifecycleFactory;
import modules.ProvideLocalCacheFactory;
import modules.ProvideMessageRepositoryFactory;
import modules.ProvideModerationRepositoryFactory;
import modules.ProvideNetworkClientFactory;
import modules.ProvideNotificationRepositoryFactory;
import modules.ProvidePreferenceStorageFactory;
import modules.ProvidePreferencesFactory;
import modules.ProvideProfileUpdateRepositoryFactory;
import modules.ProvideRatingRepositoryFactory;
import modules.ProvideSandboxRepositoryFactory;
import modules.ProvideSettingsRepositoryFactory;
import app.di2.RepositoryModule;
import app.di2.ContextHolder;
import app.di2.AppDatabaseProvider;
import app.di2.MainThreadExecutor;
import app.di2.ProvidersModule;
import api.StoryApi;
import app.analytics.ChatAnalytics;
import app.analytics2.AnalyticsTracker;
import app.analytics2.AppConfig;
import app.call.CallModule;
import app.catalog.factory.CatalogViewModelFactories;
import app.di3.DraftViewModelProvider;
import app.session.TokenStorage;
import auth.AuthFactoryProvider;
import draft.DraftFactoryProvider;
import draftmodule.DraftFeatureModule;
import http.HttpReceivers;
import injection.LanguageFactoryProvider;
import preview.PreviewChatModule;
import repository.AvatarSource;
import repository.CatalogSource;
import repository.ChatStateSource;
import repository.CommentSource;
import repository.CommonChatSource;
import repository.DraftChatSource;
import repository.FeedSource;
import repository.NotificationSource;
import repository.ProfileSource;
import repository.RatingSource;
import repository.SandboxSource;
import repository.UserRepository;
import rootcomponent.RootComponent;
import sandbox.SandboxFactoryProvider;
import settingsdi.SettingsFactories;
import quadalin.lovechat.feature.chats.ChatsModule;
import quadalin.lovechat.feature.moderation.ModerationFactoryProvider;
import quadalin.lovechat.feature.moderation.preview.ChatPreviewFactoryProvider;
import quadalin.lovechat.feature.notification.NotificationModule;
import quadalin.lovechat.feature.premium.PremiumFactoryProvider;
import quadalin.lovechat.feature.profile.ProfileFactoryProvider;
import quadalin.lovechat.feature.reader.ReaderModule;
import quadalin.lovechat.feature.starter.StarterFactories;
import avatar.SelectAvatarComponent;
import quadalin.lovechat.db.room.AppDatabase;

/**
 * Each graph owns its own DoubleCheck caches, so two graphs do not share cached instances through
 * this class. The provider fields below are assigned only in initialize(), which runs from the
 * constructor, and are not reassigned afterwards.
 */
public final class AppGraphImpl implements AppComponent {
  /**
   * Cached AppDatabase built from the AppDatabaseProvider module alone; returned by database() and
   * read by seven screen components.
   */
  private Provider<AppDatabase> databaseProvider;

  /**
   * Cached DraftChatSource built from RepositoryModule without the StoryApi; returned by api() and
   * read by the studio, draft list, publish preview and add-chat components.
   */
  private Provider<DraftChatSource> settingsFactoryProvider;

  /**
   * Cached Context from ContextHolder; it is the start of both the preferences, token and network
   * chain and the AnalyticsTracker.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached AnalyticsTracker built from ProvidersModule and the Context; returned by store() and
   * also passed to the catalog, sandbox, reader, profile and more screens.
   */
  private Provider<AnalyticsTracker> chatsFactoryProvider2;

  private Provider<SharedPreferences> preferencesProvider;

  /**
   * TokenStorage built from SharedPreferences; it feeds both the network client and the
   * UserRepository provider.
   */
  private Provider<TokenStorage> moreFactoryProvider;

  /**
   * Built from TokenStorage; within this class only the StoryApi provider reads it.
   */
  private Provider<HttpReceivers> networkClientProvider;

  /**
   * Cached StoryApi. Every repository provider assigned after it depends on it, except the
   * AppConfig one.
   */
  private Provider<StoryApi> apiServiceProvider;

  /**
   * Cached ChatAnalytics built from ProvidersModule and the StoryApi; only the preview chat
   * component reads it.
   */
  private Provider<ChatAnalytics> billingClientProvider;

  /**
   * Cached AppConfig from LocalCacheModule with no network input; returned by services() and read
   * by the profile, add-chat and user rating components.
   */
  private Provider<AppConfig> blockFactoryProvider;

  /**
   * Cached UserRepository built from the StoryApi and TokenStorage. It is read by eight screen
   * components, more than any other provider here.
   */
  private Provider<UserRepository> moderationFactoryProvider;

  /**
   * Cached CatalogSource from the StoryApi; only the catalog component reads it.
   */
  private Provider<CatalogSource> catalogRepositoryProvider;

  /**
   * Cached ChatStateSource from the StoryApi, read by six components.
   */
  private Provider<ChatStateSource> profileUpdateFactoryProvider;

  /**
   * Cached SandboxSource; only the sandbox component reads it.
   */
  private Provider<SandboxSource> moderationFactoryProvider2;

  /**
   * Cached CommonChatSource from the StoryApi, read by six components, including both moderation
   * components.
   */
  private Provider<CommonChatSource> provideProfileUpdateFactoryProvider;

  /**
   * Cached FeedSource; only SydeVioFactoryProviderImpl reads it.
   */
  private Provider<FeedSource> aboutFactoryProvider;

  private Provider<CommentSource> databaseProvider3;

  /**
   * Cached ProfileSource, shared by the profile and subscribers components.
   */
  private Provider<ProfileSource> chatRepositoryProvider;

  /**
   * Cached NotificationSource; only the notification component reads it.
   */
  private Provider<NotificationSource> ratingScreenFactoryProvider;

  /**
   * Cached AvatarSource; only the select-avatar component reads it.
   */
  private Provider<AvatarSource> ratingFactoryProvider;

  /**
   * Cached RatingSource; only the user rating component reads it.
   */
  private Provider<RatingSource> ratingScreenFactoryProvider2;

  /**
   * The only module kept after construction, because ApplicationRepositoryProviderImpl passes it
   * to ProvideLifecycleFactory on each factory request. The other modules are needed only while
   * initialize() creates the providers.
   */
  private final MainThreadExecutor defaultLifecycleModule;

  /**
   * Each call returns a fresh Builder; context() and database() must both be called on it before
   * build() will succeed.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call reads provider fields at the moment it runs, so moving a
   * line above the provider it depends on would hand that factory a null field. DoubleCheck defers
   * creation until the first get(), so the DoubleCheck-wrapped dependencies are not built by this
   * method.
   */
  private void initialize(final ContextHolder applicationModule,
      final MainThreadExecutor defaultLifecycleModule,
      final PreferencesModule defaultPreferencesModule, final LocalCacheModule defaultLocalCacheModule,
      final AppDatabaseProvider databaseModule, final NetworkModule defaultNetworkModule,
      final RepositoryModule defaultRepositoryModule, final ProvidersModule defaultRepositoryProvidersModule) {
    this.databaseProvider = DoubleCheck.provider(ProvideDatabaseFactory.create(databaseModule));
    this.settingsFactoryProvider = DoubleCheck.provider(ProvideSettingsRepositoryFactory.create(defaultRepositoryModule));
    this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(applicationModule));
    this.chatsFactoryProvider2 = DoubleCheck.provider(ProvideChatsRepositoryFactory.create(defaultRepositoryProvidersModule, this.contextProvider));
    // Not wrapped in DoubleCheck, so this graph keeps no cached value for SharedPreferences,
    // TokenStorage or the network client; each get() on them goes back to their factory.
    this.preferencesProvider = ProvidePreferencesFactory.create(defaultPreferencesModule, this.contextProvider);
    this.moreFactoryProvider = ProvidePreferenceStorageFactory.create(defaultPreferencesModule, this.preferencesProvider);
    this.networkClientProvider = ProvideNetworkClientFactory.create(defaultNetworkModule, this.moreFactoryProvider);
    // Caching the StoryApi means the uncached chain above is pulled when the StoryApi is first
    // built. Example: the first CatalogComponentImpl.getFactory() asks catalogRepositoryProvider,
    // which asks this provider, which goes through networkClientProvider, moreFactoryProvider,
    // preferencesProvider and contextProvider. The following profileUpdateFactoryProvider.get() in
    // the same call then reuses the cached StoryApi.
    this.apiServiceProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(defaultNetworkModule, this.networkClientProvider));
    this.billingClientProvider = DoubleCheck.provider(ProvideBillingManagerFactory.create(defaultRepositoryProvidersModule, this.apiServiceProvider));
    this.blockFactoryProvider = DoubleCheck.provider(ProvideLocalCacheFactory.create(defaultLocalCacheModule));
    // Takes moreFactoryProvider directly as well as the StoryApi, so building the UserRepository
    // asks the uncached TokenStorage provider a second time rather than reusing the one the
    // network client got.
    this.moderationFactoryProvider = DoubleCheck.provider(ProvideModerationRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider, this.moreFactoryProvider));
    this.catalogRepositoryProvider = DoubleCheck.provider(ProvideCatalogRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider));
    this.profileUpdateFactoryProvider = DoubleCheck.provider(ProvideProfileUpdateRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider));
    this.moderationFactoryProvider2 = DoubleCheck.provider(ProvideSandboxRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider));
    this.provideProfileUpdateFactoryProvider = DoubleCheck.provider(ProvideMessageRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider));
    this.aboutFactoryProvider = DoubleCheck.provider(ProvideAboutRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider));
    this.databaseProvider3 = DoubleCheck.provider(ProvideCommentRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider));
    this.chatRepositoryProvider = DoubleCheck.provider(ProvideChatRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider));
    this.ratingScreenFactoryProvider = DoubleCheck.provider(ProvideNotificationRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider));
    this.ratingFactoryProvider = DoubleCheck.provider(ProvideAvatarRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider));
    this.ratingScreenFactoryProvider2 = DoubleCheck.provider(ProvideRatingRepositoryFactory.create(defaultRepositoryModule, this.apiServiceProvider));
  }

  /**
   * DoubleCheck makes repeated calls return the same DraftChatSource. Concurrent first calls also
   * get one instance, because DoubleCheck locks around creation.
   */
  @Override
  public DraftChatSource api() {
    return settingsFactoryProvider.get();
  }

  /**
   * Like every component method that takes dependencies, this rejects null with a
   * NullPointerException and returns a new wrapper on each call. The wrapper reaches graph
   * providers only when its factory method runs.
   */
  @Override
  public SydeVioFactoryProvider sydeVioComponent(
      SydeVioFactoryProvider.FactoryBuilder dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new SydeVioFactoryProviderImpl(dependencies);
  }

  @Override
  public DraftViewModelProvider publishPreviewComponent(DraftViewModelProvider.DraftViewModelFactory dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new PublishPreviewComponentImpl(dependencies);
  }

  @Override
  public ProfileFactoryProvider profileComponent(ProfileFactoryProvider.Impl dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new ProfileComponentImpl(dependencies);
  }

  @Override
  public ReaderModule readerComponent(ReaderModule.ReaderDependencies dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new ReaderComponentImpl(dependencies);
  }

  @Override
  public SandboxFactoryProvider sandboxComponent(SandboxFactoryProvider.SandboxFactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new SandboxComponentImpl(dependencies);
  }

  /**
   * Takes no argument, so there is no null check. Each call builds a new wrapper with its own
   * ViewModelFactoryCreator.
   */
  @Override
  public viewmodel.ViewModelFactoryProvider repositories() {
    return new ApplicationRepositoryProviderImpl();
  }

  @Override
  public RootComponent rootComponent(RootComponent.RootComponentModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new RootComponentImpl(dependencies);
  }

  @Override
  public app.chat.viewmodel.ViewModelFactoryProvider publishedListComponent(app.chat.viewmodel.ViewModelFactoryProvider.Factory dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new PublishedListComponentImpl(dependencies);
  }

  @Override
  public ChatsModule chatsComponent(ChatsModule.FactoryCreator dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new ChatsComponentImpl(dependencies);
  }

  /**
   * Returns the graph-wide AppConfig. Building it needs no network setup, since its provider
   * depends only on LocalCacheModule.
   */
  @Override
  public AppConfig services() {
    return blockFactoryProvider.get();
  }

  @Override
  public StarterFactories starterComponent(StarterFactories.StarterFactoryProvider dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new StarterComponentImpl(dependencies);
  }

  @Override
  public PreviewChatModule previewChatComponent(PreviewChatModule.Args dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new PreviewChatComponentImpl(dependencies);
  }

  @Override
  public quadalin.lovechat.feature.more.ViewModelFactoryProvider moreComponent(quadalin.lovechat.feature.more.ViewModelFactoryProvider.Factory dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new MoreComponentImpl(dependencies);
  }

  @Override
  public SettingsFactories settingsComponent(SettingsFactories.SettingsModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new SettingsComponentImpl(dependencies);
  }

  @Override
  public SelectAvatarComponent selectAvatarComponent(SelectAvatarComponent.ViewModelFactoryProvider dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new SelectAvatarComponentImpl(dependencies);
  }

  @Override
  public DraftFeatureModule draftListComponent(DraftFeatureModule.DraftListModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new DraftListComponentImpl(dependencies);
  }

  @Override
  public NotificationModule notificationComponent(NotificationModule.ViewModelFactoryProvider dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new NotificationComponentImpl(dependencies);
  }

  @Override
  public LanguageFactoryProvider languageComponent(LanguageFactoryProvider.LanguageFactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new LanguageComponentImpl(dependencies);
  }

  @Override
  public DraftFactoryProvider addChatComponent(DraftFactoryProvider.DraftFactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new AddChatComponentImpl(dependencies);
  }

  @Override
  public PremiumFactoryProvider premiumComponent(PremiumFactoryProvider.Impl dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new PremiumComponentImpl(dependencies);
  }

  @Override
  public quadalin.lovechat.feature.subscribers.FactoryProvider subscribersComponent(quadalin.lovechat.feature.subscribers.FactoryProvider.ViewModelFactoryBuilder dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new SubscribersComponentImpl(dependencies);
  }

  @Override
  public CallModule callComponent(CallModule.CallModuleImpl dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new CallComponentImpl(dependencies);
  }

  /**
   * The first call builds the AppDatabase through the supplied AppDatabaseProvider, and later
   * calls return that same instance.
   */
  @Override
  public AppDatabase database() {
    return databaseProvider.get();
  }

  @Override
  public AuthFactoryProvider firebaseAuthComponent(AuthFactoryProvider.AuthFactoryCreator dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new FirebaseAuthComponentImpl(dependencies);
  }

  /**
   * Returns the cached AnalyticsTracker, which shares contextProvider with the preferences chain.
   */
  @Override
  public AnalyticsTracker store() {
    return chatsFactoryProvider2.get();
  }

  @Override
  public CatalogViewModelFactories catalogComponent(CatalogViewModelFactories.CatalogViewModelFactory dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new CatalogComponentImpl(dependencies);
  }

  @Override
  public ModerationFactoryProvider moderationComponent(ModerationFactoryProvider.ModerationFactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new ModerationComponentImpl(dependencies);
  }

  @Override
  public chat.viewmodel.ViewModelFactoryProvider studioComponent(chat.viewmodel.ViewModelFactoryProvider.StudioFactoryProvider dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new StudioComponentImpl(dependencies);
  }

  @Override
  public quadalin.lovechat.feature.more.rating.FactoryProvider userRatingComponent(quadalin.lovechat.feature.more.rating.FactoryProvider.UserRatingFactory dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new UserRatingComponentImpl(dependencies);
  }

  @Override
  public ChatPreviewFactoryProvider moderationPreviewChatComponent(ChatPreviewFactoryProvider.ChatFactoryHolder dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new ModerationPreviewChatComponentImpl(dependencies);
  }

  /**
   * Private, so graphs come only from Builder.build(). The lifecycle module is stored before
   * initialize() runs because the nested ApplicationRepositoryProviderImpl reads it later.
   */
  private AppGraphImpl(final ContextHolder applicationModule,
      final MainThreadExecutor defaultLifecycleModule,
      final PreferencesModule defaultPreferencesModule, final LocalCacheModule defaultLocalCacheModule,
      final AppDatabaseProvider databaseModule, final NetworkModule defaultNetworkModule,
      final RepositoryModule defaultRepositoryModule, final ProvidersModule defaultRepositoryProvidersModule) {
    this.defaultLifecycleModule = defaultLifecycleModule;
    initialize(applicationModule, defaultLifecycleModule, defaultPreferencesModule, defaultLocalCacheModule, databaseModule, defaultNetworkModule, defaultRepositoryModule, defaultRepositoryProvidersModule);

  }

  /**
   * Holds the eight modules until build(). Only the context and database modules have setters, so
   * build() always default-constructs the other six.
   */
  public static final class Builder {
    private ContextHolder context;

    private MainThreadExecutor defaultLifecycleModule;

    private PreferencesModule defaultPreferencesModule;

    private LocalCacheModule defaultLocalCacheModule;

    private AppDatabaseProvider databaseModule;

    private NetworkModule defaultNetworkModule;

    private RepositoryModule defaultRepositoryModule;

    private ProvidersModule defaultRepositoryProvidersModule;

    private Builder() {
    }

    /**
     * Calling build() twice on one Builder reuses the default modules stored by the first call,
     * but each resulting graph still gets its own DoubleCheck caches.
     */
    public AppComponent build() {
      // Throws an IllegalStateException if context() was never called.
      Preconditions.checkBuilderRequirement(context, ContextHolder.class);
      // A null field means the module was not supplied. A default is created and kept in the
      // field, so later builds reuse it.
      if (defaultLifecycleModule == null) {
        this.defaultLifecycleModule = new MainThreadExecutor();
      }
      if (defaultPreferencesModule == null) {
        this.defaultPreferencesModule = new PreferencesModule();
      }
      if (defaultLocalCacheModule == null) {
        this.defaultLocalCacheModule = new LocalCacheModule();
      }
      // Throws an IllegalStateException if database() was never called. Both required modules
      // are checked before the graph is created, so a partly built graph is never returned.
      Preconditions.checkBuilderRequirement(databaseModule, AppDatabaseProvider.class);
      if (defaultNetworkModule == null) {
        this.defaultNetworkModule = new NetworkModule();
      }
      if (defaultRepositoryModule == null) {
        this.defaultRepositoryModule = new RepositoryModule();
      }
      if (defaultRepositoryProvidersModule == null) {
        this.defaultRepositoryProvidersModule = new ProvidersModule();
      }
      // The argument order must match the constructor's parameter list, which initialize() then
      // receives unchanged.
      return new AppGraphImpl( context,  defaultLifecycleModule,  defaultPreferencesModule,  defaultLocalCacheModule,  databaseModule,  defaultNetworkModule,  defaultRepositoryModule,  defaultRepositoryProvidersModule);
    }

    /**
     * Stores the ContextHolder required by build(). Passing null throws immediately instead of
     * failing later in build().
     */
    public Builder context(ContextHolder context) {
      // Preconditions.checkNotNull returns its argument, so the check and the assignment happen in
      // one step.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * Stores the AppDatabaseProvider, the second module build() requires. A null argument throws a
     * NullPointerException.
     */
    public Builder database(AppDatabaseProvider databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }

  /**
   * Unlike the other components, this one gets no caller-supplied dependencies. It creates its own
   * ViewModelFactoryCreator per instance and reads no repository providers.
   */
  private final class ApplicationRepositoryProviderImpl implements viewmodel.ViewModelFactoryProvider {
    private final viewmodel.ViewModelFactoryProvider.ViewModelFactoryCreator dependencies = new viewmodel.ViewModelFactoryProvider.ViewModelFactoryCreator();

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      // Asks ProvideLifecycleFactory for a value from the stored MainThreadExecutor on every call;
      // this class caches neither that value nor the returned factory.
      return dependencies.createFactory(
              ProvideLifecycleFactory.provide(defaultLifecycleModule));
    }
  }

  /**
   * Forwards straight to the supplied module and reads nothing from the graph. The starter,
   * settings, call and premium components work the same way.
   */
  private final class LanguageComponentImpl implements LanguageFactoryProvider {
    private final LanguageFactoryProvider.LanguageFactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getFactory() {
      return dependencies.createFactory();
    }

    /**
     * Private, yet callable from languageComponent() because Java lets an outer class use its
     * nested classes' private members.
     */
    private LanguageComponentImpl(LanguageFactoryProvider.LanguageFactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class StarterComponentImpl implements StarterFactories {
    private final StarterFactories.StarterFactoryProvider dependencies;

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
      return dependencies.createFactory();
    }

    private StarterComponentImpl(StarterFactories.StarterFactoryProvider dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Gives the root screen's factory the shared UserRepository. If no other component has built it
   * yet, this call triggers the StoryApi and TokenStorage chain.
   */
  private final class RootComponentImpl implements RootComponent {
    private final RootComponent.RootComponentModule dependencies;

    @Override
    public ViewModelProvider.Factory factory() {
      return dependencies.createFactory(moderationFactoryProvider.get());
    }

    private RootComponentImpl(RootComponent.RootComponentModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Passes four cached dependencies. This is the only reader of catalogRepositoryProvider, so the
   * CatalogSource is not created until a catalog factory is requested.
   */
  private final class CatalogComponentImpl implements CatalogViewModelFactories {
    private final CatalogViewModelFactories.CatalogViewModelFactory dependencies;

    @Override
    public ViewModelProvider.Factory getFactory() {
      return dependencies.createFactory(databaseProvider.get(),
              catalogRepositoryProvider.get(),
              profileUpdateFactoryProvider.get(),
              chatsFactoryProvider2.get());
    }

    private CatalogComponentImpl(CatalogViewModelFactories.CatalogViewModelFactory dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Mixes the Context-based AnalyticsTracker with three StoryApi-based sources. It is the only
   * reader of the SandboxSource provider.
   */
  private final class SandboxComponentImpl implements SandboxFactoryProvider {
    private final SandboxFactoryProvider.SandboxFactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getFactory() {
      return dependencies.createFactory(chatsFactoryProvider2.get(),
              moderationFactoryProvider2.get(),
              profileUpdateFactoryProvider.get(),
              provideProfileUpdateFactoryProvider.get());
    }

    private SandboxComponentImpl(SandboxFactoryProvider.SandboxFactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Needs five dependencies, more than any other component, including ChatAnalytics, which no
   * other component reads.
   */
  private final class PreviewChatComponentImpl implements PreviewChatModule {
    private final PreviewChatModule.Args dependencies;

    @Override
    public ViewModelProvider.Factory factory() {
      return dependencies.createFactory(moderationFactoryProvider.get(),
              profileUpdateFactoryProvider.get(),
              databaseProvider3.get(),
              provideProfileUpdateFactoryProvider.get(),
              billingClientProvider.get());
    }

    private PreviewChatComponentImpl(PreviewChatModule.Args dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * This interface names its method getFactory and takes a FactoryBuilder, unlike the other
   * screens. The comment repository (databaseProvider3) is shared with the preview screen.
   */
  private final class SydeVioFactoryProviderImpl implements SydeVioFactoryProvider {
    private final SydeVioFactoryProvider.FactoryBuilder dependencies;

    /**
     * createFactory is called again on every getFactory() call; only the four dependencies come
     * from graph caches.
     */
    @Override
    public ViewModelProvider.Factory getFactory() {
      return dependencies.createFactory(moderationFactoryProvider.get(),
              databaseProvider3.get(),
              provideProfileUpdateFactoryProvider.get(),
              aboutFactoryProvider.get());
    }

    private SydeVioFactoryProviderImpl(SydeVioFactoryProvider.FactoryBuilder dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class SettingsComponentImpl implements SettingsFactories {
    private final SettingsFactories.SettingsModule dependencies;

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
      return dependencies.createFactory();
    }

    private SettingsComponentImpl(SettingsFactories.SettingsModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Passes only the database, so producing this factory starts no network-backed provider.
   */
  private final class ChatsComponentImpl implements ChatsModule {
    private final ChatsModule.FactoryCreator dependencies;

    @Override
    public ViewModelProvider.Factory getFactory() {
      return dependencies.createFactory(databaseProvider.get());
    }

    private ChatsComponentImpl(ChatsModule.FactoryCreator dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * The supplied module's method is provideViewModelFactory, not createFactory; it receives the
   * database, two StoryApi-based sources and the AnalyticsTracker.
   */
  private final class ReaderComponentImpl implements ReaderModule {
    private final ReaderModule.ReaderDependencies dependencies;

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
      return dependencies.provideViewModelFactory(databaseProvider.get(),
              profileUpdateFactoryProvider.get(),
              provideProfileUpdateFactoryProvider.get(),
              chatsFactoryProvider2.get());
    }

    private ReaderComponentImpl(ReaderModule.ReaderDependencies dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Combines the network-backed ProfileSource and ChatStateSource with the local AppConfig and the
   * AnalyticsTracker.
   */
  private final class ProfileComponentImpl implements ProfileFactoryProvider {
    private final ProfileFactoryProvider.Impl dependencies;

    @Override
    public ViewModelProvider.Factory createFactory() {
      return dependencies.createViewModelFactory(chatRepositoryProvider.get(),
              profileUpdateFactoryProvider.get(),
              chatsFactoryProvider2.get(),
              blockFactoryProvider.get());
    }

    private ProfileComponentImpl(ProfileFactoryProvider.Impl dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Reads the same cached ProfileSource as the profile component, so both screens work on one
   * instance per graph.
   */
  private final class SubscribersComponentImpl implements quadalin.lovechat.feature.subscribers.FactoryProvider {
    private final quadalin.lovechat.feature.subscribers.FactoryProvider.ViewModelFactoryBuilder dependencies;

    @Override
    public ViewModelProvider.Factory createFactory() {
      return dependencies.createFactory(chatRepositoryProvider.get());
    }

    private SubscribersComponentImpl(quadalin.lovechat.feature.subscribers.FactoryProvider.ViewModelFactoryBuilder dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Gives the studio factory the DraftChatSource returned by api() and the shared UserRepository.
   */
  private final class StudioComponentImpl implements chat.viewmodel.ViewModelFactoryProvider {
    private final chat.viewmodel.ViewModelFactoryProvider.StudioFactoryProvider dependencies;

    @Override
    public ViewModelProvider.Factory getFactory() {
      return dependencies.createFactory(settingsFactoryProvider.get(),
              moderationFactoryProvider.get());
    }

    private StudioComponentImpl(chat.viewmodel.ViewModelFactoryProvider.StudioFactoryProvider dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * The factory method here is named build(). It passes the database, the DraftChatSource and the
   * UserRepository.
   */
  private final class DraftListComponentImpl implements DraftFeatureModule {
    private final DraftFeatureModule.DraftListModule dependencies;

    @Override
    public ViewModelProvider.Factory build() {
      return dependencies.createFactory(databaseProvider.get(),
              settingsFactoryProvider.get(),
              moderationFactoryProvider.get());
    }

    private DraftListComponentImpl(DraftFeatureModule.DraftListModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Uses the supplied Factory's create() method with the ChatStateSource and the UserRepository.
   */
  private final class PublishedListComponentImpl implements app.chat.viewmodel.ViewModelFactoryProvider {
    private final app.chat.viewmodel.ViewModelFactoryProvider.Factory dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return dependencies.create(profileUpdateFactoryProvider.get(),
              moderationFactoryProvider.get());
    }

    private PublishedListComponentImpl(app.chat.viewmodel.ViewModelFactoryProvider.Factory dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Only the UserRepository is passed, so this factory triggers the token and network chain on
   * first use if nothing else has.
   */
  private final class FirebaseAuthComponentImpl implements AuthFactoryProvider {
    private final AuthFactoryProvider.AuthFactoryCreator dependencies;

    @Override
    public ViewModelProvider.Factory getFactory() {
      return dependencies.createFactory(moderationFactoryProvider.get());
    }

    private FirebaseAuthComponentImpl(AuthFactoryProvider.AuthFactoryCreator dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Passes the same database and DraftChatSource as the draft list and add-chat components,
   * without the UserRepository.
   */
  private final class PublishPreviewComponentImpl implements DraftViewModelProvider {
    private final DraftViewModelProvider.DraftViewModelFactory dependencies;

    @Override
    public ViewModelProvider.Factory provideFactory() {
      return dependencies.createFactory(databaseProvider.get(),
              settingsFactoryProvider.get());
    }

    private PublishPreviewComponentImpl(DraftViewModelProvider.DraftViewModelFactory dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Forwards to the supplied module's createViewModelFactory() with no graph dependencies.
   */
  private final class CallComponentImpl implements CallModule {
    private final CallModule.CallModuleImpl dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return dependencies.createViewModelFactory();
    }

    private CallComponentImpl(CallModule.CallModuleImpl dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Only this component reads the NotificationSource, so the NotificationSource is first built
   * when its factory is requested.
   */
  private final class NotificationComponentImpl implements NotificationModule {
    private final NotificationModule.ViewModelFactoryProvider dependencies;

    @Override
    public ViewModelProvider.Factory factory() {
      return dependencies.provideFactory(ratingScreenFactoryProvider.get());
    }

    private NotificationComponentImpl(NotificationModule.ViewModelFactoryProvider dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Pairs the database and DraftChatSource with the local AppConfig; no StoryApi-based repository
   * is requested here.
   */
  private final class AddChatComponentImpl implements DraftFactoryProvider {
    private final DraftFactoryProvider.DraftFactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getFactory() {
      return dependencies.createFactory(databaseProvider.get(),
              settingsFactoryProvider.get(),
              blockFactoryProvider.get());
    }

    private AddChatComponentImpl(DraftFactoryProvider.DraftFactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Uses the supplied provider's create() with the AvatarSource, which no other component reads.
   */
  private final class SelectAvatarComponentImpl implements SelectAvatarComponent {
    private final SelectAvatarComponent.ViewModelFactoryProvider dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return dependencies.create(ratingFactoryProvider.get());
    }

    private SelectAvatarComponentImpl(SelectAvatarComponent.ViewModelFactoryProvider dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Passes the database and the CommonChatSource, which is the same instance the moderation
   * preview component receives.
   */
  private final class ModerationComponentImpl implements ModerationFactoryProvider {
    private final ModerationFactoryProvider.ModerationFactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getFactory() {
      return dependencies.createFactory(databaseProvider.get(),
              provideProfileUpdateFactoryProvider.get());
    }

    private ModerationComponentImpl(ModerationFactoryProvider.ModerationFactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Hands over only the shared CommonChatSource, through the supplied holder's
   * createViewModelFactory().
   */
  private final class ModerationPreviewChatComponentImpl implements ChatPreviewFactoryProvider {
    private final ChatPreviewFactoryProvider.ChatFactoryHolder dependencies;

    @Override
    public ViewModelProvider.Factory createFactory() {
      return dependencies.createViewModelFactory(provideProfileUpdateFactoryProvider.get());
    }

    private ModerationPreviewChatComponentImpl(ChatPreviewFactoryProvider.ChatFactoryHolder dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Passes the Context-based AnalyticsTracker and the network-backed UserRepository to the
   * supplied Factory's create().
   */
  private final class MoreComponentImpl implements quadalin.lovechat.feature.more.ViewModelFactoryProvider {
    private final quadalin.lovechat.feature.more.ViewModelFactoryProvider.Factory dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return dependencies.create(chatsFactoryProvider2.get(),
              moderationFactoryProvider.get());
    }

    private MoreComponentImpl(quadalin.lovechat.feature.more.ViewModelFactoryProvider.Factory dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Forwards to the supplied module and reads nothing from the graph.
   */
  private final class PremiumComponentImpl implements PremiumFactoryProvider {
    private final PremiumFactoryProvider.Impl dependencies;

    @Override
    public ViewModelProvider.Factory createFactory() {
      return dependencies.createFactory();
    }

    private PremiumComponentImpl(PremiumFactoryProvider.Impl dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * Pairs the RatingSource, read only here, with the local AppConfig.
   */
  private final class UserRatingComponentImpl implements quadalin.lovechat.feature.more.rating.FactoryProvider {
    private final quadalin.lovechat.feature.more.rating.FactoryProvider.UserRatingFactory dependencies;

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
      return dependencies.createFactory(ratingScreenFactoryProvider2.get(),
              blockFactoryProvider.get());
    }

    private UserRatingComponentImpl(quadalin.lovechat.feature.more.rating.FactoryProvider.UserRatingFactory dependencies) {
      this.dependencies=dependencies;
    }
  }
}
