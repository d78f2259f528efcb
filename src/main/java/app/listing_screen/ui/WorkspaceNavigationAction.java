/*
 * Binds a workspace status to a navigation callback. In mode 0 it passes the callback the raw
 * workspace id. Every other mode passes a route object built from that id, for the seller
 * dashboard, products, settings, team management or order management screen.
 */
package app.listing_screen.ui;

import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.navigation.ZalrotorRoute;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WorkspaceNavigationAction implements Function0 {
    public final int mode;
    /**
     * Receives a String in mode 0 and a route object in every other mode.
     */
    public final Function1 navigate;
    public final WorkspaceStatus workspaceStatus;
    public WorkspaceNavigationAction(Function1 navigate, WorkspaceStatus workspaceStatus, int mode) {
        this.mode = mode;
        this.navigate = navigate;
        this.workspaceStatus = workspaceStatus;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
    
                // Mode 0 reads the id without a null check, so it needs a non-null
                // workspaceStatus. The route modes below accept null and pass a null id instead.
                String workspaceId = this.workspaceStatus.getWorkspaceId();
                this.navigate.invoke(workspaceId);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
        
                this.navigate.invoke(new ZalrotorRoute.SellerDashboardRoute(this.workspaceStatus == null ? null : this.workspaceStatus.getWorkspaceId()));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
    
                this.navigate.invoke(new ZalrotorRoute.MyProductsRoute(this.workspaceStatus == null ? null : this.workspaceStatus.getWorkspaceId()));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
        
                this.navigate.invoke(new ZalrotorRoute.SellerSettingsRoute(this.workspaceStatus == null ? null : this.workspaceStatus.getWorkspaceId()));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
        
                this.navigate.invoke(new ZalrotorRoute.TeamManagementRoute(this.workspaceStatus == null ? null : this.workspaceStatus.getWorkspaceId()));
                return kotlin.Unit.INSTANCE;
            }
            // Covers mode 5 and any other value not listed, leading to the order management route.
            default: {
        
                this.navigate.invoke(new ZalrotorRoute.SellerOrderManagementRoute(this.workspaceStatus == null ? null : this.workspaceStatus.getWorkspaceId()));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
