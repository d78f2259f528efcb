/*
 * Declares the tree of injection components for the app, with SingletonC as the root; each builder
 * module's subcomponents attribute hangs one child below the component that installs it. The chain
 * runs SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewWithFragmentC, with ViewModelC
 * under ActivityRetainedC, ViewC under ActivityC and ServiceC under SingletonC. A child sees every
 * binding of its ancestors, and each scope annotation ties a scoped binding's single instance to
 * one component instance. Hilt's component managers reach child builders through the entry-point
 * interfaces these components implement, which is why each builder module binds a child's Builder
 * to a Hilt builder type.
 */
package com.zalrotor.app.di;

import com.zalrotor.app.MainActivity_GeneratedInjector;
import com.zalrotor.app.MainViewModel_HiltModules;
import com.zalrotor.app.accounts_management.AboutViewModel_HiltModules;
import com.zalrotor.app.accounts.AccountsViewModel_HiltModules;
import com.zalrotor.app.accounts.BlockedUsersViewModel_HiltModules;
import com.zalrotor.app.advancedFeatures.obteTec.presentation.ObteTecViewModel_HiltModules;
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel_HiltModules;
import com.zalrotor.app.buying.OrdersViewmodel_HiltModules;
import com.zalrotor.app.community.di.CommunityModule;
import com.zalrotor.app.community.di.VideoModule;
import com.zalrotor.app.community.myPosts.MyPostsViewModel_HiltModules;
import com.zalrotor.app.community.presentation.CommunityViewModel_HiltModules;
import com.zalrotor.app.community.presentation.CreatePostViewModel_HiltModules;
import com.zalrotor.app.databaseRepositories.CategoryViewModel_HiltModules;
import com.zalrotor.app.listing_screen.listing_screen.ListingDeliveryModule;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel_HiltModules;
import com.zalrotor.app.deepLinks.InviteViewModel_HiltModules;
import com.zalrotor.app.di.productUploadUsecaseDi.ConnectivityModule;
import com.zalrotor.app.filters.di.FilterRepositoryModule;
import com.zalrotor.app.home.data.di.HomeRepositoryModule;
import com.zalrotor.app.home.home.ZalrotorViewModel_HiltModules;
import com.zalrotor.app.id_verification.IDVerificationViewModel_HiltModules;
import com.zalrotor.app.location.LocationViewModel_HiltModules;
import com.zalrotor.app.messages.presentation.ConversationViewModel_HiltModules;
import com.zalrotor.app.messages.presentation.MessageListViewModel_HiltModules;
import com.zalrotor.app.pribeRex.di.NeededRepositoryModule;
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel_HiltModules;
import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel_HiltModules;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel_HiltModules;
import com.zalrotor.app.notification.presentation.NotificationViewModel_HiltModules;
import com.zalrotor.app.offers.offers_viewModel.OffersViewModel_HiltModules;
import com.zalrotor.app.order_and_checkout.CheckoutViewModel_HiltModules;
import com.zalrotor.app.payment.ui.payouts.PayoutSettingsViewModel_HiltModules;
import com.zalrotor.app.listing_screen.selection_screens.ProductModelSelectionViewModel_HiltModules;
// out of the build (the sell flow is ListingViewmodel): import com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel.ProductUploadViewModel_HiltModules;
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel_HiltModules;
import com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables.ProductGridViewModel_HiltModules;
import com.zalrotor.app.recentlyViewed.RecentlyViewedViewModel_HiltModules;
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel_HiltModules;
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel_HiltModules;
import com.zalrotor.app.savedItems.SavedItemsViewModel_HiltModules;
import com.zalrotor.app.search.SearchViewModel_HiltModules;
import com.zalrotor.app.selling.editProduct.EditProductViewModel_HiltModules;
import com.zalrotor.app.selling.myProducts.MyProductsViewModel_HiltModules;
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel_HiltModules;
import com.zalrotor.app.selling.productMetrics.ProductMetricsViewModel_HiltModules;
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel_HiltModules;
import com.zalrotor.app.selling.sellerSettings.SellerSettingsViewModel_HiltModules;
import com.zalrotor.app.selling.teamManangement.TeamManagementViewModel_HiltModules;
import com.zalrotor.app.services.NotificationEntryPoint;
import com.zalrotor.app.services.ZalrotorFirebaseMessagingService_GeneratedInjector;
import com.zalrotor.app.subscription.SubscriptionViewModel_HiltModules;
import com.zalrotor.app.subscription.SubscriptionModule;
import com.zalrotor.app.ui.theme.ThemeViewModel_HiltModules;
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel_HiltModules;
import com.zalrotor.app.technician.FindTechnicianViewModel_HiltModules;
import com.zalrotor.app.advancedFeatures.games_and_tools.GamesModule;
import com.zalrotor.app.payment.data.repository.PaymentModule;
import com.zalrotor.app.payment.data.repository.PayoutModule;
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel_HiltModules;
import com.zalrotor.app.advancedFeatures.games_and_tools.snake.SnakeViewModel_HiltModules;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardViewModel_HiltModules;
import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.TetrisViewModel_HiltModules;
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel_HiltModules;
import com.zalrotor.app.community.presentation.LikesListViewModel_HiltModules;
import com.zalrotor.app.authentication.userProfile.UserProfileViewModel_HiltModules;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel_HiltModules;
import com.zalrotor.app.notification.presentation.NotificationSettingsViewModel_HiltModules;
import com.zalrotor.app.ai.ZalrotorAiViewModel_HiltModules;
import com.zalrotor.app.userAddress.AddressBookViewModel_HiltModules;
import com.zalrotor.app.userProfile.EditProfileViewModel_HiltModules;
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules; it holds no state.
 */
public final class ZalrotorApplicationClass_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private ZalrotorApplicationClass_HiltComponents() {
  }

  /**
   * One instance per activity that survives configuration changes. It lists a KeyModule for each
   * view model, while the matching BindsModule sits in ViewModelC. Both lists name the same 44
   * view models and must stay in step when one is added or removed. ActivityCBuilderModule and
   * ViewModelCBuilderModule make ActivityC and ViewModelC its children.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AboutViewModel_HiltModules.KeyModule.class,
          AccountsViewModel_HiltModules.KeyModule.class,
          AddNeededPostViewModel_HiltModules.KeyModule.class,
          AddressBookViewModel_HiltModules.KeyModule.class,
          AuthenticationViewModel_HiltModules.KeyModule.class,
          BlockedUsersViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          CommunityViewModel_HiltModules.KeyModule.class,
          ConnectivityViewModel_HiltModules.KeyModule.class,
          ConversationViewModel_HiltModules.KeyModule.class,
          CreatePostViewModel_HiltModules.KeyModule.class,
          ObteTecViewModel_HiltModules.KeyModule.class,
          EditProductViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          IDVerificationViewModel_HiltModules.KeyModule.class,
          InviteViewModel_HiltModules.KeyModule.class,
          LocationViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MessageListViewModel_HiltModules.KeyModule.class,
          MyPostsViewModel_HiltModules.KeyModule.class,
          MyProductsViewModel_HiltModules.KeyModule.class,
          MyReviewsViewModel_HiltModules.KeyModule.class,
          NeededCommentsViewModel_HiltModules.KeyModule.class,
          NeededViewModel_HiltModules.KeyModule.class,
          ZalrotorViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OffersViewModel_HiltModules.KeyModule.class,
          OrderManagementViewmodel_HiltModules.KeyModule.class,
          OrdersViewmodel_HiltModules.KeyModule.class,
          PayoutSettingsViewModel_HiltModules.KeyModule.class,
          ProductGridViewModel_HiltModules.KeyModule.class,
          ProductMetricsViewModel_HiltModules.KeyModule.class,
          ProductModelSelectionViewModel_HiltModules.KeyModule.class,
          ListingViewmodel_HiltModules.KeyModule.class,
          // out of the build (the sell flow is ListingViewmodel): ProductUploadViewModel_HiltModules.KeyModule.class,
          RecentlyViewedViewModel_HiltModules.KeyModule.class,
          SavedItemsViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SellerDashboardViewModel_HiltModules.KeyModule.class,
          SellerSettingsViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          TeamManagementViewModel_HiltModules.KeyModule.class,
          ZalrotorAiViewModel_HiltModules.KeyModule.class,
          NeededDetailViewModel_HiltModules.KeyModule.class,
          LikesListViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          CommunityPostDetailViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          FindTechnicianViewModel_HiltModules.KeyModule.class,
          Game2048ViewModel_HiltModules.KeyModule.class,
          SnakeViewModel_HiltModules.KeyModule.class,
          TetrisViewModel_HiltModules.KeyModule.class,
          LeaderboardViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          ThemeViewModel_HiltModules.KeyModule.class,
          ViewItemViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          WriteReviewViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedComponentManager reaches this Builder through the builder entry point that
    // SingletonC implements, which returns the ActivityRetainedComponentBuilder that
    // ActivityRetainedCBuilderModule binds to it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance per activity, as a child of ActivityRetainedC. Only MainActivity has an
   * injector here, so only that activity gets members injected
   * from it. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager obtains this Builder through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint, so an ActivityC can only be built under an existing
    // ActivityRetainedC, and @ActivityScoped bindings are made again for each new activity
    // instance rather than surviving a configuration change.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountsViewModel_HiltModules.BindsModule.class,
          AddNeededPostViewModel_HiltModules.BindsModule.class,
          AddressBookViewModel_HiltModules.BindsModule.class,
          AuthenticationViewModel_HiltModules.BindsModule.class,
          BlockedUsersViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          CommunityViewModel_HiltModules.BindsModule.class,
          ConnectivityViewModel_HiltModules.BindsModule.class,
          ConversationViewModel_HiltModules.BindsModule.class,
          CreatePostViewModel_HiltModules.BindsModule.class,
          ObteTecViewModel_HiltModules.BindsModule.class,
          EditProductViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IDVerificationViewModel_HiltModules.BindsModule.class,
          InviteViewModel_HiltModules.BindsModule.class,
          LocationViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MessageListViewModel_HiltModules.BindsModule.class,
          MyPostsViewModel_HiltModules.BindsModule.class,
          MyProductsViewModel_HiltModules.BindsModule.class,
          MyReviewsViewModel_HiltModules.BindsModule.class,
          NeededCommentsViewModel_HiltModules.BindsModule.class,
          NeededViewModel_HiltModules.BindsModule.class,
          ZalrotorViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OffersViewModel_HiltModules.BindsModule.class,
          OrderManagementViewmodel_HiltModules.BindsModule.class,
          OrdersViewmodel_HiltModules.BindsModule.class,
          PayoutSettingsViewModel_HiltModules.BindsModule.class,
          ProductGridViewModel_HiltModules.BindsModule.class,
          ProductMetricsViewModel_HiltModules.BindsModule.class,
          ProductModelSelectionViewModel_HiltModules.BindsModule.class,
          ListingViewmodel_HiltModules.BindsModule.class,
          // out of the build (the sell flow is ListingViewmodel): ProductUploadViewModel_HiltModules.BindsModule.class,
          RecentlyViewedViewModel_HiltModules.BindsModule.class,
          SavedItemsViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SellerDashboardViewModel_HiltModules.BindsModule.class,
          SellerSettingsViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          TeamManagementViewModel_HiltModules.BindsModule.class,
          ZalrotorAiViewModel_HiltModules.BindsModule.class,
          NeededDetailViewModel_HiltModules.BindsModule.class,
          LikesListViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          CommunityPostDetailViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          FindTechnicianViewModel_HiltModules.BindsModule.class,
          Game2048ViewModel_HiltModules.BindsModule.class,
          SnakeViewModel_HiltModules.BindsModule.class,
          TetrisViewModel_HiltModules.BindsModule.class,
          LeaderboardViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          ThemeViewModel_HiltModules.BindsModule.class,
          AboutViewModel_HiltModules.BindsModule.class,
          ViewItemViewModel_HiltModules.BindsModule.class,
          WriteReviewViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ActivityC hands this Builder to HiltViewModelFactory through
    // HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint; the binding itself comes from
    // ViewModelCBuilderModule in ActivityRetainedC, which ActivityC sees as its child, and each
    // built component carries the SavedStateHandle of the view model it serves.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentManager builds this through ActivityC's ViewComponentBuilderEntryPoint, with
     * the Builder bound by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentComponentManager gets this Builder through ActivityC's
     * FragmentComponentBuilderEntryPoint, bound by FragmentCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Built through FragmentC's ViewWithFragmentComponentBuilderEntryPoint, with the binding from
     * ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ZalrotorFirebaseMessagingService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager fetches this Builder from SingletonC's
     * ServiceComponentBuilderEntryPoint; the binding comes from ServiceCBuilderModule installed in
     * SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component, one per application; every listed module is installed once here, so its
   * bindings are visible to every other component in the tree. It carries both the jakarta and the
   * javax Singleton annotations, so bindings scoped with either one can live here. Through
   * ZalrotorApplicationClass_GeneratedInjector it fills the application's fields, and
   * NotificationEntryPoint lets code outside injection pull the bindings that interface declares.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ApplicationContextModule.class,
          CoilModule.class,
          CommunityModule.class,
          ConnectivityModule.class,
          FilterRepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HomeRepositoryModule.class,
          MarketplaceModule.class,
          MediaUploaderModule.class,
          ListingDeliveryModule.class,
          NeededRepositoryModule.class,
          RemoteModule.class,
          RemoteModule.DatabaseModule.class,
          ServiceCBuilderModule.class,
          VideoModule.class,
          GamesModule.class,
          PaymentModule.class,
          PayoutModule.class,
          SubscriptionModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements ZalrotorApplicationClass_GeneratedInjector,
      NotificationEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the child's own Builder under Hilt's ActivityRetainedComponentBuilder type, which is
     * the type SingletonC's builder entry point returns.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, this makes ServiceC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Lets ServiceComponentManager ask for the generic ServiceComponentBuilder and receive
     * ServiceC's Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, this places ActivityC under it, so activities share the
   * retained component's bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * Backs the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    /**
     * Gives the library the generic ViewModelComponentBuilder that ActivityC's creator entry point
     * returns.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, this places ViewC under the activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * Backs the ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, this places FragmentC under the activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Backs the FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, this places ViewWithFragmentC under the fragment component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    /**
     * Backs the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
