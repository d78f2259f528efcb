/*
 * Holds public, non-final references to view-model factories, dependency providers and context
 * providers. Nothing is assigned here and there are no methods, so each field stays null until
 * some caller sets it. Fields that share a declared type can be swapped without any compiler
 * error.
 */
package app.di3;

import app.community.presentation.CommunityViewModelProvider;
import app.component.ComponentMarker;
import app.di.viewmodel.ViewModelProviderHolder;
import app.instance.ContextProvider;
import app.ui.lambdas.GameViewModelFactory;
import app.ui.lambdas.ViewModelFactory;
import app.upload.ScopedProvider;
import com.zalrotor.app.authentication.ServiceViewModelFactory;
import com.zalrotor.app.notification.repository.DependencyProvider;
import productdetail.ViewItemViewModelFactory;

public final class ProviderFields implements ViewModelProviderHolder, ComponentMarker {
      /**
       * A bare ViewModelFactory is the imported app.ui.lambdas class; classes of the same simple
       * name from other packages are written fully qualified below.
       */
      public ViewModelFactory dependencyA;

      public ScopedProvider repositoryD;

      /**
       * DependencyProvider is the same class SingletonComponent uses for many of its cached
       * providers.
       */
      public DependencyProvider notificationRepoB;

      /**
       * A different class from the imported ViewModelFactory despite the shared simple name.
       */
      public app.ai.ViewModelFactory gradleConfigC;

      public app.ai.ViewModelFactory gradleConfigE;

      public ViewModelFactory dependencyF;


      public ViewModelFactory dependencyG;

      /**
       * A third ViewModelFactory class, from app.checkout.ui.
       */
      public app.checkout.ui.ViewModelFactory adapterH;

      public app.checkout.ui.ViewModelFactory adapterI;

      /**
       * ServiceViewModelFactory is also what SingletonComponent builds authRepository and
       * orderRepository from.
       */
      public ServiceViewModelFactory repositoryJ;

      public CommunityViewModelProvider serviceK;

      public ViewModelFactory dependencyL;

      public CommunityViewModelProvider serviceM;

      public ViewModelFactory dependencyN;

      public DependencyProvider serviceO;

      public ServiceViewModelFactory repositoryP;

      public GameViewModelFactory adapterQ;

      public ServiceViewModelFactory repositoryR;

      public DependencyProvider serviceS;

      /**
       * A fourth ViewModelFactory class, from app.home.ui.
       */
      public app.home.ui.ViewModelFactory adapterT;

      public DependencyProvider serviceU;

      public ViewModelFactory dependencyV;


      public DependencyProvider serviceW;

      public DependencyProvider serviceX;
  
      public ViewModelFactory dependencyY;

      public ServiceViewModelFactory repositoryZ;

      public ServiceViewModelFactory authBindingA;

      public ServiceViewModelFactory authBindingB;


      public app.ai.ViewModelFactory gradleBindingC;

      public app.home.ui.ViewModelFactory navigationBindingD;


      public ViewModelFactory sessionBindingE;

      public DependencyProvider notificationBindingF;

      public ServiceViewModelFactory authBindingG;


      public ViewModelFactory sessionBindingH;

      public ViewModelFactory sessionBindingI;

      public ViewModelFactory sessionBindingJ;

      public GameViewModelFactory mediaBindingK;

      public app.ai.ViewModelFactory gradleBindingL;

      public ViewModelFactory sessionBindingM;

      public GameViewModelFactory mediaBindingN;

      public ViewModelFactory sessionBindingO;

      /**
       * ViewItemViewModelFactory appears only in this field.
       */
      public ViewItemViewModelFactory routeBindingP;

  /**
   * Same ContextProvider type that SingletonComponent builds for appContext from a ContextHolder
   * and an integer.
   */
  public ContextProvider scopedProviderA0;

  public ContextProvider scopedProviderB0;

  public ContextProvider scopedProviderC0;

  public ContextProvider scopedProviderD0;

  public ContextProvider scopedProviderE0;

  public ContextProvider scopedProviderT;

  public ContextProvider scopedProviderV;

  public ContextProvider scopedProviderZ;

  public ContextProvider scopedProviderX;

  public ContextProvider scopedProviderU;

  public ContextProvider scopedProviderW;

  public ContextProvider scopedProviderR;

  public ContextProvider scopedProviderS;

  public ContextProvider scopedProviderY;

  public ContextProvider scopedProviderQ;
}
