package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import addchat.AddChatComponent;
import addchat.AddChatViewModelFactory;
import api.ApiService;
import billing.BillingManager;
import call.CallComponent;
import call.CallViewModelFactory;
import catalog.CatalogComponent;
import catalog.CatalogViewModelFactory;
import app.sydevio.SydeVioFactoryProvider;
import sydevio.SydeVioViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import draftlist.DraftListComponent;
import draftlist.DraftListViewModelFactory;
import firebaseauth.FirebaseAuthComponent;
import firebaseauth.FirebaseAuthViewModelFactory;
import javax.inject.Provider;
import language.LanguageComponent;
import language.LanguageViewModelFactory;
import modules.ApplicationModule;
import modules.DatabaseModule;
import modules.LifecycleModule;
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
import modules.RepositoryProvidersModule;
import network.NetworkClient;
import preferences.PreferenceStorage;
import previewchat.PreviewChatComponent;
import previewchat.PreviewChatViewModelFactory;
import publishedlist.PublishedListComponent;
import publishedlist.PublishedListViewModelFactory;
import publishpreview.PublishPreviewComponent;
import publishpreview.PublishPreviewViewModelFactory;
import repositories.RepositoriesComponent;
import repositories.RepositoriesViewModelFactory;
import repository.AboutRepository;
import repository.AvatarRepository;
import repository.CatalogRepository;
import repository.ChatRepository;
import repository.CommentRepository;
import repository.MessageRepository;
import repository.ModerationRepository;
import repository.NotificationRepository;
import repository.ProfileUpdateRepository;
import repository.RatingRepository;
import repository.SandboxRepository;
import repository.SettingsRepository;
import root.RootComponent;
import root.RootViewModelFactory;
import sandbox.SandboxComponent;
import sandbox.SandboxViewModelFactory;
import avatar.SelectAvatarComponent;
import selectavatar.SelectAvatarViewModelFactory;
import settings.SettingsComponent;
import settings.SettingsViewModelFactory;
import quadalin.lovechat.db.room.AppDatabase;
import quadalin.lovechat.feature.chats.ChatsComponent;
import quadalin.lovechat.feature.chats.ChatsViewModelFactory;
import quadalin.lovechat.feature.moderation.ModerationComponent;
import quadalin.lovechat.feature.moderation.ModerationViewModelFactory;
import quadalin.lovechat.feature.moderation.preview.ModerationPreviewChatComponent;
import quadalin.lovechat.feature.moderation.preview.ModerationPreviewChatViewModelFactory;
import quadalin.lovechat.feature.more.MoreComponent;
import quadalin.lovechat.feature.more.MoreViewModelFactory;
import quadalin.lovechat.feature.more.rating.UserRatingComponent;
import quadalin.lovechat.feature.more.rating.UserRatingViewModelFactory;
import quadalin.lovechat.feature.notification.NotificationComponent;
import quadalin.lovechat.feature.notification.NotificationViewModelFactory;
import quadalin.lovechat.feature.premium.PremiumComponent;
import quadalin.lovechat.feature.premium.PremiumViewModelFactory;
import quadalin.lovechat.feature.profile.ProfileComponent;
import quadalin.lovechat.feature.profile.ProfileViewModelFactory;
import quadalin.lovechat.feature.reader.ReaderComponent;
import quadalin.lovechat.feature.reader.ReaderViewModelFactory;
import quadalin.lovechat.feature.starter.StarterComponent;
import quadalin.lovechat.feature.starter.StarterViewModelFactory;
import quadalin.lovechat.feature.subscribers.SubscribersComponent;
import quadalin.lovechat.feature.subscribers.SubscribersViewModelFactory;
import storage.ChatsRepository;
import storage.LocalCache;
import studio.StudioComponent;
import studio.StudioViewModelFactory;

/**
 * Root object graph. It builds every app-wide dependency once per instance and hands out one small
 * component per screen. Each screen component turns that screen's dependencies plus shared
 * repositories into a ViewModelProvider.Factory. Every repository given to a screen comes from the
 * same graph-level providers, so two screens hold the same instance, not copies.
 */
public final class AppGraphImpl implements AppComponent {
  /**
   * Each provider field is assigned only in initialize(), which the constructor calls once, so
   * none of them is null after construction. Of the 21 fields, 18 are wrapped in DoubleCheck and 3
   * are not.
   */
  private Provider<AppDatabase> databaseProvider;

  private Provider<SettingsRepository> settingsFactoryProvider;

  private Provider<Context> contextProvider;

  private Provider<ChatsRepository> chatsFactoryProvider2;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<PreferenceStorage> moreFactoryProvider;

  private Provider<NetworkClient> networkClientProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<BillingManager> billingClientProvider;

  private Provider<LocalCache> blockFactoryProvider;

  private Provider<ModerationRepository> moderationFactoryProvider;

  private Provider<CatalogRepository> catalogRepositoryProvider;

  private Provider<ProfileUpdateRepository> profileUpdateFactoryProvider;

  private Provider<SandboxRepository> moderationFactoryProvider2;

  private Provider<MessageRepository> provideProfileUpdateFactoryProvider;

  private Provider<AboutRepository> aboutFactoryProvider;

  private Provider<CommentRepository> databaseProvider3;

  private Provider<ChatRepository> chatRepositoryProvider;

  private Provider<NotificationRepository> ratingScreenFactoryProvider;

  private Provider<AvatarRepository> ratingFactoryProvider;

  private Provider<RatingRepository> ratingScreenFactoryProvider2;

  /**
   * Kept as a field because repositories() reads it after construction; initialize() does not use
   * it.
   */
  private final LifecycleModule defaultLifecycleModule;

  /**
   * Entry point for building the graph. The constructor is private, so the builder is the only way
   * to obtain an instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. A factory receives the current value of a provider field when it is
   * created, so every provider has to be assigned before any line that passes it on. For example,
   * contextProvider must come before chatsFactoryProvider2 and preferencesProvider. Moving a line
   * above its input would hand a null provider to the factory.
   */
  private void initialize(final ApplicationModule applicationModule,
      final LifecycleModule defaultLifecycleModule,
      final PreferencesModule defaultPreferencesModule, final LocalCacheModule defaultLocalCacheModule,
      final DatabaseModule databaseModule, final NetworkModule defaultNetworkModule,
      final RepositoryModule defaultRepositoryModule, final RepositoryProvidersModule defaultRepositoryProvidersModule) {
    // DoubleCheck calls the wrapped factory only on the first get() and returns that same object
    // afterwards, guarding the first creation against concurrent callers. Creating the wrapper
    // therefore builds nothing yet.
    this.databaseProvider = DoubleCheck.provider(ProvideDatabaseFactory.create(databaseModule));
    this.settingsFactoryProvider = DoubleCheck.provider(ProvideSettingsRepositoryFactory.create(defaultRepositoryModule));
    this.contextProvider = DoubleCheck.provider(ProvideContextFactory.create(applicationModule));
    // Needs contextProvider, which is assigned on the line before.
    this.chatsFactoryProvider2 = DoubleCheck.provider(ProvideChatsRepositoryFactory.create(defaultRepositoryProvidersModule, this.contextProvider));
    // The next three providers are not wrapped in DoubleCheck, so no caching happens at this
    // level. Every get() goes back to the module, and whether that yields a shared object is
    // decided there.
    this.preferencesProvider = ProvidePreferencesFactory.create(defaultPreferencesModule, this.contextProvider);
    this.moreFactoryProvider = ProvidePreferenceStorageFactory.create(defaultPreferencesModule, this.preferencesProvider);
    // Chain for the network stack: context, then SharedPreferences, then PreferenceStorage
    // (moreFactoryProvider), then NetworkClient, then ApiService. Each step only works if the
    // previous field is already assigned.
    this.networkClientProvider = ProvideNetworkClientFactory.create(defaultNetworkModule, this.moreFactoryProvider);
    // Cached, so networkClientProvider.get() runs once, when the ApiService is first built. Every
    // repository below shares this one ApiService.
    this.apiServiceProvider = DoubleCheck.provider(ProvideApiServiceFactory.create(defaultNetworkModule, this.networkClientProvider));
    // The first get() of the billing manager also creates the ApiService if nothing has done so
    // yet.
    this.billingClientProvider = DoubleCheck.provider(ProvideBillingManagerFactory.create(defaultRepositoryProvidersModule, this.apiServiceProvider));
    this.blockFactoryProvider = DoubleCheck.provider(ProvideLocalCacheFactory.create(defaultLocalCacheModule));
    // Receives moreFactoryProvider directly rather than through a cache. Each time this repository
    // is first built it asks the module for its own PreferenceStorage.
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
   * Returns the cached SettingsRepository, the same instance passed to the Studio, DraftList,
   * PublishPreview and AddChat factories.
   */
  @Override
  public SettingsRepository api() {
    return settingsFactoryProvider.get();
  }

  /**
   * Like the other screen component methods below, this rejects a null argument with a
   * NullPointerException and returns a new component on each call. Only the dependencies object
   * differs between calls; the repositories remain the graph's shared ones.
   */
  @Override
  public SydeVioFactoryProvider sydeVioComponent(
      SydeVioFactoryProvider.FactoryBuilder dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new SydeVioFactoryProviderImpl(dependencies);
  }

  @Override
  public PublishPreviewComponent publishPreviewComponent(
      PublishPreviewComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new PublishPreviewComponentImpl(dependencies);
  }

  @Override
  public ProfileComponent profileComponent(ProfileComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new ProfileComponentImpl(dependencies);
  }

  @Override
  public ReaderComponent readerComponent(ReaderComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new ReaderComponentImpl(dependencies);
  }

  @Override
  public SandboxComponent sandboxComponent(SandboxComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new SandboxComponentImpl(dependencies);
  }

  /**
   * Unlike the other component methods, this one takes no argument. Each call creates a new
   * component with its own fresh FactoryModule.
   */
  @Override
  public RepositoriesComponent repositories() {
    return new ApplicationRepositoryProviderImpl();
  }

  @Override
  public RootComponent rootComponent(RootComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new RootComponentImpl(dependencies);
  }

  @Override
  public PublishedListComponent publishedListComponent(
      PublishedListComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new PublishedListComponentImpl(dependencies);
  }

  @Override
  public ChatsComponent chatsComponent(ChatsComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new ChatsComponentImpl(dependencies);
  }

  /**
   * Returns the cached LocalCache, the same one given to the Profile, AddChat and UserRating
   * factories.
   */
  @Override
  public LocalCache services() {
    return blockFactoryProvider.get();
  }

  @Override
  public StarterComponent starterComponent(StarterComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new StarterComponentImpl(dependencies);
  }

  @Override
  public PreviewChatComponent previewChatComponent(PreviewChatComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new PreviewChatComponentImpl(dependencies);
  }

  @Override
  public MoreComponent moreComponent(MoreComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new MoreComponentImpl(dependencies);
  }

  @Override
  public SettingsComponent settingsComponent(SettingsComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new SettingsComponentImpl(dependencies);
  }

  @Override
  public SelectAvatarComponent selectAvatarComponent(SelectAvatarComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new SelectAvatarComponentImpl(dependencies);
  }

  @Override
  public DraftListComponent draftListComponent(DraftListComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new DraftListComponentImpl(dependencies);
  }

  @Override
  public NotificationComponent notificationComponent(NotificationComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new NotificationComponentImpl(dependencies);
  }

  @Override
  public LanguageComponent languageComponent(LanguageComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new LanguageComponentImpl(dependencies);
  }

  @Override
  public AddChatComponent addChatComponent(AddChatComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new AddChatComponentImpl(dependencies);
  }

  @Override
  public PremiumComponent premiumComponent(PremiumComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new PremiumComponentImpl(dependencies);
  }

  @Override
  public SubscribersComponent subscribersComponent(SubscribersComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new SubscribersComponentImpl(dependencies);
  }

  @Override
  public CallComponent callComponent(CallComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new CallComponentImpl(dependencies);
  }

  /**
   * Returns the cached AppDatabase. The first caller to reach databaseProvider, here or in any
   * screen, triggers its creation.
   */
  @Override
  public AppDatabase database() {
    return databaseProvider.get();
  }

  @Override
  public FirebaseAuthComponent firebaseAuthComponent(FirebaseAuthComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new FirebaseAuthComponentImpl(dependencies);
  }

  /**
   * Returns the cached ChatsRepository shared with the Catalog, Sandbox, Reader, Profile and More
   * factories.
   */
  @Override
  public ChatsRepository store() {
    return chatsFactoryProvider2.get();
  }

  @Override
  public CatalogComponent catalogComponent(CatalogComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new CatalogComponentImpl(dependencies);
  }

  @Override
  public ModerationComponent moderationComponent(ModerationComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new ModerationComponentImpl(dependencies);
  }

  @Override
  public StudioComponent studioComponent(StudioComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new StudioComponentImpl(dependencies);
  }

  @Override
  public UserRatingComponent userRatingComponent(UserRatingComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new UserRatingComponentImpl(dependencies);
  }

  @Override
  public ModerationPreviewChatComponent moderationPreviewChatComponent(
      ModerationPreviewChatComponent.FactoryModule dependencies) {
    Preconditions.checkNotNull(dependencies);
    return new ModerationPreviewChatComponentImpl(dependencies);
  }

  /**
   * The lifecycle module is stored before initialize() runs. Because initialize() does not read
   * the field, swapping the two lines would change nothing. The field is final, so it can only be
   * set here.
   */
  private AppGraphImpl(final ApplicationModule applicationModule,
      final LifecycleModule defaultLifecycleModule,
      final PreferencesModule defaultPreferencesModule, final LocalCacheModule defaultLocalCacheModule,
      final DatabaseModule databaseModule, final NetworkModule defaultNetworkModule,
      final RepositoryModule defaultRepositoryModule, final RepositoryProvidersModule defaultRepositoryProvidersModule) {
    this.defaultLifecycleModule = defaultLifecycleModule;
    initialize(applicationModule, defaultLifecycleModule, defaultPreferencesModule, defaultLocalCacheModule, databaseModule, defaultNetworkModule, defaultRepositoryModule, defaultRepositoryProvidersModule);

  }

  /**
   * Only the application module and database module can be supplied from outside. The other six
   * modules have no setter, so build() always constructs them with their no-argument constructors.
   */
  public static final class Builder {
    private ApplicationModule context;

    private LifecycleModule defaultLifecycleModule;

    private PreferencesModule defaultPreferencesModule;

    private LocalCacheModule defaultLocalCacheModule;

    private DatabaseModule databaseModule;

    private NetworkModule defaultNetworkModule;

    private RepositoryModule defaultRepositoryModule;

    private RepositoryProvidersModule defaultRepositoryProvidersModule;

    private Builder() {
    }

    /**
     * Fills in missing modules and creates a new graph. The defaulted modules are written back
     * into this builder, so a second build() on it reuses those module objects. It still gets a
     * separate graph with its own cached singletons.
     */
    public AppComponent build() {
      // Throws an IllegalStateException if setContextHolder() was never called.
      Preconditions.checkBuilderRequirement(context, ApplicationModule.class);
      // Optional modules are created only when the field is still null. Since no setter exists for
      // them, that is always the case on the first build().
      if (defaultLifecycleModule == null) {
        this.defaultLifecycleModule = new LifecycleModule();
      }
      if (defaultPreferencesModule == null) {
        this.defaultPreferencesModule = new PreferencesModule();
      }
      if (defaultLocalCacheModule == null) {
        this.defaultLocalCacheModule = new LocalCacheModule();
      }
      // Throws an IllegalStateException if setContext() was never called. Both required modules
      // are checked before the graph is created, so a partly built graph is never returned.
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      if (defaultNetworkModule == null) {
        this.defaultNetworkModule = new NetworkModule();
      }
      if (defaultRepositoryModule == null) {
        this.defaultRepositoryModule = new RepositoryModule();
      }
      if (defaultRepositoryProvidersModule == null) {
        this.defaultRepositoryProvidersModule = new RepositoryProvidersModule();
      }
      // The argument order must match the constructor's parameter list. Several parameters are
      // module types that differ only in name, so any mix-up would be caught only by the
      // compiler's type check.
      return new AppGraphImpl( context,  defaultLifecycleModule,  defaultPreferencesModule,  defaultLocalCacheModule,  databaseModule,  defaultNetworkModule,  defaultRepositoryModule,  defaultRepositoryProvidersModule);
    }

    /**
     * Stores the ApplicationModule required by build(). Passing null throws immediately instead of
     * failing later in build().
     */
    public Builder setContextHolder(ApplicationModule context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * Despite the name, this stores the DatabaseModule, the second module build() requires. A null
     * argument throws a NullPointerException.
     */
    public Builder setContext(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }

  /**
   * Component returned by repositories(). Its FactoryModule is created here instead of being
   * passed in, so each instance starts with a new one.
   */
  private final class ApplicationRepositoryProviderImpl implements RepositoriesComponent {
    private final RepositoriesComponent.FactoryModule dependencies = new RepositoriesComponent.FactoryModule();

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      // The lifecycle value is looked up again on every call, because this goes straight to the
      // module without any cached provider.
      return RepositoriesViewModelFactory.provideFactory(dependencies,
              ProvideLifecycleFactory.provide(defaultLifecycleModule));
    }
  }

  /**
   * This screen's factory receives only its dependencies object and no graph-level repository. The
   * Starter, Settings, Call and Premium components follow the same pattern.
   */
  private final class LanguageComponentImpl implements LanguageComponent {
    private final LanguageComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return LanguageViewModelFactory.provideFactory(dependencies);
    }

    private LanguageComponentImpl(LanguageComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class StarterComponentImpl implements StarterComponent {
    private final StarterComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return StarterViewModelFactory.provideFactory(dependencies);
    }

    private StarterComponentImpl(StarterComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * The moderation repository is fetched when the factory is requested, not when the component is
   * created. Creating a RootComponent on its own therefore builds nothing from the graph.
   */
  private final class RootComponentImpl implements RootComponent {
    private final RootComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return RootViewModelFactory.provideFactory(dependencies,
              moderationFactoryProvider.get());
    }

    private RootComponentImpl(RootComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * The get() calls run in argument order. If none of these singletons exists yet, the database is
   * created first and the ChatsRepository last. The repositories in between also trigger creation
   * of the shared ApiService.
   */
  private final class CatalogComponentImpl implements CatalogComponent {
    private final CatalogComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return CatalogViewModelFactory.provideFactory(dependencies,
              databaseProvider.get(),
              catalogRepositoryProvider.get(),
              profileUpdateFactoryProvider.get(),
              chatsFactoryProvider2.get());
    }

    private CatalogComponentImpl(CatalogComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class SandboxComponentImpl implements SandboxComponent {
    private final SandboxComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return SandboxViewModelFactory.provideFactory(dependencies,
              chatsFactoryProvider2.get(),
              moderationFactoryProvider2.get(),
              profileUpdateFactoryProvider.get(),
              provideProfileUpdateFactoryProvider.get());
    }

    private SandboxComponentImpl(SandboxComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * This is the only screen that receives the billing manager. Requesting its factory creates the
   * billing manager on first use, along with the ApiService it needs.
   */
  private final class PreviewChatComponentImpl implements PreviewChatComponent {
    private final PreviewChatComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return PreviewChatViewModelFactory.provideFactory(dependencies,
              moderationFactoryProvider.get(),
              profileUpdateFactoryProvider.get(),
              aboutFactoryProvider.get(),
              provideProfileUpdateFactoryProvider.get(),
              billingClientProvider.get());
    }

    private PreviewChatComponentImpl(PreviewChatComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  /**
   * This interface names its method getFactory and takes a FactoryBuilder, unlike the other
   * screens. The comment repository (databaseProvider3) is used here and nowhere else.
   */
  private final class SydeVioFactoryProviderImpl implements SydeVioFactoryProvider {
    private final SydeVioFactoryProvider.FactoryBuilder dependencies;

    @Override
    public ViewModelProvider.Factory getFactory() {
      return SydeVioViewModelFactory.provideFactory(dependencies,
              moderationFactoryProvider.get(),
              aboutFactoryProvider.get(),
              provideProfileUpdateFactoryProvider.get(),
              databaseProvider3.get());
    }

    private SydeVioFactoryProviderImpl(SydeVioFactoryProvider.FactoryBuilder dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class SettingsComponentImpl implements SettingsComponent {
    private final SettingsComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return SettingsViewModelFactory.provideFactory(dependencies);
    }

    private SettingsComponentImpl(SettingsComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class ChatsComponentImpl implements ChatsComponent {
    private final ChatsComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return ChatsViewModelFactory.provideFactory(dependencies,
              databaseProvider.get());
    }

    private ChatsComponentImpl(ChatsComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class ReaderComponentImpl implements ReaderComponent {
    private final ReaderComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return ReaderViewModelFactory.provideFactory(dependencies,
              databaseProvider.get(),
              profileUpdateFactoryProvider.get(),
              provideProfileUpdateFactoryProvider.get(),
              chatsFactoryProvider2.get());
    }

    private ReaderComponentImpl(ReaderComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class ProfileComponentImpl implements ProfileComponent {
    private final ProfileComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return ProfileViewModelFactory.provideFactory(dependencies,
              chatRepositoryProvider.get(),
              profileUpdateFactoryProvider.get(),
              chatsFactoryProvider2.get(),
              blockFactoryProvider.get());
    }

    private ProfileComponentImpl(ProfileComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class SubscribersComponentImpl implements SubscribersComponent {
    private final SubscribersComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return SubscribersViewModelFactory.provideFactory(dependencies,
              chatRepositoryProvider.get());
    }

    private SubscribersComponentImpl(SubscribersComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class StudioComponentImpl implements StudioComponent {
    private final StudioComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return StudioViewModelFactory.provideFactory(dependencies,
              settingsFactoryProvider.get(),
              moderationFactoryProvider.get());
    }

    private StudioComponentImpl(StudioComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class DraftListComponentImpl implements DraftListComponent {
    private final DraftListComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return DraftListViewModelFactory.provideFactory(dependencies,
              databaseProvider.get(),
              settingsFactoryProvider.get(),
              moderationFactoryProvider.get());
    }

    private DraftListComponentImpl(DraftListComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class PublishedListComponentImpl implements PublishedListComponent {
    private final PublishedListComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return PublishedListViewModelFactory.provideFactory(dependencies,
              profileUpdateFactoryProvider.get(),
              moderationFactoryProvider.get());
    }

    private PublishedListComponentImpl(PublishedListComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class FirebaseAuthComponentImpl implements FirebaseAuthComponent {
    private final FirebaseAuthComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return FirebaseAuthViewModelFactory.provideFactory(dependencies,
              moderationFactoryProvider.get());
    }

    private FirebaseAuthComponentImpl(FirebaseAuthComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class PublishPreviewComponentImpl implements PublishPreviewComponent {
    private final PublishPreviewComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return PublishPreviewViewModelFactory.provideFactory(dependencies,
              databaseProvider.get(),
              settingsFactoryProvider.get());
    }

    private PublishPreviewComponentImpl(PublishPreviewComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class CallComponentImpl implements CallComponent {
    private final CallComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return CallViewModelFactory.provideFactory(dependencies);
    }

    private CallComponentImpl(CallComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class NotificationComponentImpl implements NotificationComponent {
    private final NotificationComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return NotificationViewModelFactory.provideFactory(dependencies,
              ratingScreenFactoryProvider.get());
    }

    private NotificationComponentImpl(NotificationComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class AddChatComponentImpl implements AddChatComponent {
    private final AddChatComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return AddChatViewModelFactory.provideFactory(dependencies,
              databaseProvider.get(),
              settingsFactoryProvider.get(),
              blockFactoryProvider.get());
    }

    private AddChatComponentImpl(AddChatComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class SelectAvatarComponentImpl implements SelectAvatarComponent {
    private final SelectAvatarComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return SelectAvatarViewModelFactory.provideFactory(dependencies,
              ratingFactoryProvider.get());
    }

    private SelectAvatarComponentImpl(SelectAvatarComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class ModerationComponentImpl implements ModerationComponent {
    private final ModerationComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return ModerationViewModelFactory.provideFactory(dependencies,
              databaseProvider.get(),
              provideProfileUpdateFactoryProvider.get());
    }

    private ModerationComponentImpl(ModerationComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class ModerationPreviewChatComponentImpl implements ModerationPreviewChatComponent {
    private final ModerationPreviewChatComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return ModerationPreviewChatViewModelFactory.provideFactory(dependencies,
              provideProfileUpdateFactoryProvider.get());
    }

    private ModerationPreviewChatComponentImpl(ModerationPreviewChatComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class MoreComponentImpl implements MoreComponent {
    private final MoreComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return MoreViewModelFactory.provideFactory(dependencies,
              chatsFactoryProvider2.get(),
              moderationFactoryProvider.get());
    }

    private MoreComponentImpl(MoreComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class PremiumComponentImpl implements PremiumComponent {
    private final PremiumComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return PremiumViewModelFactory.provideFactory(dependencies);
    }

    private PremiumComponentImpl(PremiumComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }

  private final class UserRatingComponentImpl implements UserRatingComponent {
    private final UserRatingComponent.FactoryModule dependencies;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
      return UserRatingViewModelFactory.provideFactory(dependencies,
              ratingScreenFactoryProvider2.get(),
              blockFactoryProvider.get());
    }

    private UserRatingComponentImpl(UserRatingComponent.FactoryModule dependencies) {
      this.dependencies=dependencies;
    }
  }
}
