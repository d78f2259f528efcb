/*
 * Packs many small no-argument callbacks into one Function0: the integer chosen at construction
 * picks which body invoke runs, and two untyped slots carry that body's captured values. Most
 * bodies cast first to a view model or a Function1, hand it second or a field of second, and
 * return Unit. The others build and return a value from the two captures, such as a string in case
 * 1 or lists built member by member in cases 12 and 14. Each id must be paired with objects of
 * exactly the types its case casts to, or invoke throws ClassCastException.
 */
package app.chart;

import android.net.Uri;

import com.zalrotor.app.accounts_management.BlockedUsersViewModel;
import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.community.data.repository.BlockedUser;
import com.zalrotor.app.community.domain.model.CommunityReply;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel;
import com.zalrotor.app.database.data_classes.MainCategory;
import com.zalrotor.app.databaseRepositories.FilterOption;
import com.zalrotor.app.databaseRepositories.Specialization;
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;
import com.zalrotor.app.order_checkout_tracking.cart.CartViewModel;
import com.zalrotor.app.order_checkout_tracking.data.SellerCart;
import com.zalrotor.app.selling.data.TeamMember;
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel;
import com.zalrotor.app.selling.teamManangement.model.TeamInvitation;

import app.community.nav.ToReplyRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DashboardLambda implements Function0 {
    /**
     * Picks the case in invoke; any value outside 0 to 18, negative ones included, falls to the
     * default branch, which clears a seller's cart.
     */
    public final int lambdaId;
    public final Object first;
    public final Object second;

    /**
     * Stores the captures in the order given, so first is the object each case acts on or calls
     * and second is its argument.
     */
    public DashboardLambda(int i, Object obj, Object obj2) {
        this.lambdaId = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Takes the owner first but stores it in second and obj in first, with the id passed last,
     * giving the same slot layout the cases expect.
     */
    public DashboardLambda(rb.n_2 owner, Object obj, int i) {
        this.lambdaId = i;
        this.second = owner;
        this.first = obj;
    }

    @Override
    public final Object invoke() {
        // lambdaId selects which of the merged lambda bodies runs
        switch (this.lambdaId) {
            // KpiItemContent uses this case as a card's click handler, setting the tapped card's
            // metric type as the dashboard's top KPI.
            case 0:
                ((SellerDashboardViewModel) this.first).setTopKpi(((KpiData) this.second).type);
                return Unit.INSTANCE;
            case 1: {
                Class cls = (Class) this.first;
                Map map1 = (Map) this.second;
                StringBuilder sb = new StringBuilder();
                // The result starts with '@' followed by the class's canonical name.
                sb.append('@');
                sb.append(cls.getCanonicalName());
                // The entry set, sb and the ", ", "(" and ")" strings go to ia.t_2.v0; its return
                // value is ignored and the string is read from sb afterwards, so that call must
                // write into sb.
                ia.t_2.v0((Iterable) map1.entrySet(), sb, ", ", "(", ")", jb.e_2.i, 48);
                return sb.toString();
            }
            case 2: {
                CommunityPostDetailViewModel communityPostDetailViewModel = (CommunityPostDetailViewModel) this.first;
                CommunityReply reply = (CommunityReply) this.second;
                // The reply is wrapped in a ToReplyRoute before being handed to setReplyingTo.
                communityPostDetailViewModel.setReplyingTo(new ToReplyRoute(reply));
                return Unit.INSTANCE;
            }
            // Cases 3, 4, 5, 10, 15 and 18 share one shape: the Function1 in first receives second
            // itself or one of its identifiers, and its result is discarded.
            case 3:
                ((Function1) this.first).invoke((Specialization) this.second);
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.first).invoke(((TeamMember) this.second).getUserId());
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.first).invoke(((TeamInvitation) this.second).getId());
                return Unit.INSTANCE;
            case 6: {
                nb.g_2 classFactory = (nb.g_2) this.first;
                gd.l_2 storage = (gd.l_2) this.second;
                // The container comes from applying classFactory.b to classFactory.a, and the new
                // rb.k is built with ABSTRACT modality, INTERFACE kind and supertypes taken from
                // the module's l.e() list.
                Function1 containerProvider = classFactory.b;
                rb.z module = classFactory.a;
                ob.j_2 container = (ob.j_2) containerProvider.invoke(module);
                rc.e_2 className = nb.g_2.g;
                List supertypes = i5.g_2.B(module.l.e());
                ob.x_2 modality = ob.x_2.ABSTRACT;
                ob.e_2 classKind = ob.e_2.INTERFACE;
                rb.k classDescriptor = new rb.k(container, className, modality, classKind, supertypes, storage);
                // s0 receives an nb.a_2 built from the same storage and the new object itself, so
                // this step can only run after construction.
                classDescriptor.s0(new nb.a_2(storage, classDescriptor), ia.a0.i, null);
                return classDescriptor;
            }
            case 7: {
                lb.i_2 moduleOwner = (nb.i_2) this.first;
                gd.l_2 storage = (gd.l_2) this.second;
                rb.z module = moduleOwner.l();
                // The bd.g_2 captures the owner, so the nb.n_2 gets it along with the owner's
                // module and the storage.
                bd.g_2 moduleLambda = new bd.g_2(moduleOwner, 29);
                return new nb.n_2(module, storage, moduleLambda);
            }
            case 8: {
                nb.n_2 settings = (nb.n_2) this.first;
                gd.l_2 storage = (gd.l_2) this.second;
                // The dd.u is built from storage and the same settings.g().a value passed as the
                // first argument, and the case returns E() of the call's result.
                return ob.v.e(settings.g().a, nb.g_2.h, new dd.u(storage, settings.g().a)).E();
            }
            case 9: {
                gc.h_2 scope = (gc.h_2) this.first;
                rb.y_2 owner = (rb.y_2) this.second;
                dd.u context = scope.r;
                fc.a_2 components = (fc.a_2) context.j;
                // The new fc.a_2 is filled from the current components' fields in order, leaving
                // out g, so the returned scope gets a fresh context object instead of sharing
                // scope.r.
                fc.a_2 copiedComponents = new fc.a_2(components.a, components.b, components.c, components.d, components.e, components.f, components.h, components.i, components.j, components.k, components.l, components.m, components.n, components.o, components.p, components.q, components.r, components.s, components.t, components.u, components.v, components.w);
                fc.f_2 contextParent = (fc.f_2) context.k_2;
                Object contextValue = context.l;
                dd.u copiedContext = new dd.u(copiedComponents, contextParent, (kotlin.Lazy) contextValue);
                ob.j_2 container = scope.g_3();
                // getClass() here serves only as a null check, throwing NullPointerException at
                // this point if g_3() returned null.
                container.getClass();
                // The new gc.h_2 keeps the original container and p value and takes the owner
                // supplied in second.
                return new gc.h_2(copiedContext, container, scope.p, owner);
            }
            case 10:
                ((Function1) this.first).invoke(((FilterOption) this.second).getValue());
                return Unit.INSTANCE;
            case 11:
                // Reading hd.i0.j through getClass() throws NullPointerException if it is null,
                // before hd.i0.k is used.
                hd.i0.j.getClass();
                // The ob.j0 passed in captures this lambda itself with id 4, so the result can
                // call back into it later.
                return hd.c_2.t(new bd.l_2(Objects.requireNonNull(gd.l_2.e), new ob.j0(this, 4)), hd.i0.k, ((rb.h_2) this.second).d(), Collections.EMPTY_LIST, false);
            case 12: {
                // Every element of second's h() collection is run through c_3 with the hd.u0_2 in
                // first and added in iteration order; an empty collection adds nothing.
                qd.f_2 substitutedMembers = new qd.f_2();
                for (ob.s_2 member : (Collection<ob.s_2>) ((rb.t_2) this.second).h()) {
                    substitutedMembers.add(member.c_3((hd.u0_2) this.first));
                }
                return substitutedMembers;
            }
            case 13: {
                rb.m0_2 original = (rb.m0_2) this.first;
                rb.i_2 member = (rb.i_2) this.second;
                gd.l_2 storage = original.L;
                rb.f_2 owner = original.M;
                pb.h_2 annotations = member.getAnnotations();
                int memberKind = member.i();
                // A member kind of 0 is rejected by throw null, which raises NullPointerException.
                if (memberKind == 0) {
                    throw null;
                }
                ob.l0_2 source = owner.getSource();
                source.getClass();
                rb.t_2 copy = new rb.m0_2(storage, owner, member, original, annotations, memberKind, source);
                rb.m0_2.O.getClass();
                hd.u0_2 substitutor = null;
                // A substitutor exists only when owner.j0() is non-null; otherwise the case
                // returns null and the copy built above is dropped.
                if (owner.j0() != null) {
                    substitutor = hd.u0_2.d(owner.k0());
                }
                Object result;
                if (substitutor != null) {
                    rb.u receiver = member.r;
                    // A missing receiver stays null, while each parameter from member.V() is
                    // substituted in order, so the new list keeps the original's length.
                    rb.u substitutedReceiver = receiver == null ? null : receiver.c(substitutor);
                    Iterable parameters = member.V();
                    ArrayList substitutedParameters = new ArrayList(ia.u.X(parameters, 10));
                    for (rb.u parameter : (Iterable<rb.u>) parameters) {
                        substitutedParameters.add(parameter.c(substitutor));
                    }
                    List ownerTypeParameters = owner.G();
                    List valueParameters = original.t();
                    hd.x_2 returnType = original.o;
                    returnType.getClass();
                    // The copy takes the owner's type parameters, the original's value parameters
                    // and return type, FINAL modality and owner.n, with the substituted receiver
                    // and parameters.
                    copy.o0(null, substitutedReceiver, substitutedParameters, ownerTypeParameters, valueParameters, returnType, ob.x_2.FINAL, owner.n);
                    result = copy;
                } else {
                    result = null;
                }
                return result;
            }
            case 14: {
                sd.h_2 typeOwner = (sd.h_2) this.first;
                Function0 typeProvider = (Function0) this.second;
                List arguments = typeOwner.j.Y();
                Object result;
                if (arguments.isEmpty()) {
                    // With no arguments the shared ia.y_2.i value is returned instead of a new
                    // list.
                    result = ia.y_2.i;
                } else {
                    ArrayList projections = new ArrayList(ia.u.X(arguments, 10));
                    Iterator iterator = arguments.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index turns negative only after overflowing past Integer.MAX_VALUE; then
                        // i5.g_2.P() is called and the case throws.
                        if (index < 0) {
                            i5.g_2.P();
                            throw null;
                        }
                        hd.p0_2 typeArgument = (hd.p0_2) next;
                        // A per-argument provider exists only when typeProvider is non-null; it
                        // records the argument's position, e.g. index 2 for the third argument.
                        ib.f_2 argumentTypeProvider = typeProvider == null ? null : new ib.f_2(new sd.g_2(typeOwner, 1), index, 0);
                        fb.y_2 projection;
                        // Arguments whose c() is true map straight to the fb.y_2.c constant, and
                        // no sd.h_2 is built for them.
                        if (typeArgument.c()) {
                            projection = fb.y_2.c;
                        } else {
                            sd.h_2 argumentType = new sd.h_2(Objects.requireNonNull(typeArgument.b()), argumentTypeProvider, false);
                            // The ordinal of a() picks the projection: 0 goes through a.a_2.w, 1
                            // pairs the type with IN, 2 with OUT; any other ordinal calls a helper
                            // and makes the whole case return null.
                            int ordinal = typeArgument.a().ordinal();
                            if (ordinal == 0) {
                                projection = a.a_2.w(argumentType);
                            } else if (ordinal == 1) {
                                projection = new fb.y_2(fb.z.IN, argumentType);
                            } else if (ordinal == 2) {
                                projection = new fb.y_2(fb.z.OUT, argumentType);
                            } else {
                                androidx.media3.exoplayer.hls.playlist.a_2.d();
                                return null;
                            }
                        }
                        projections.add(projection);
                        index = nextIndex;
                    }
                    result = projections;
                }
                return result;
            }
            case 15:
                ((Function1) this.first).invoke(((WorkspaceStatus) this.second).getWorkspaceId());
                return Unit.INSTANCE;
            case 16:
                ((BlockedUsersViewModel) this.first).unblockUser(((BlockedUser) this.second).getId());
                return Unit.INSTANCE;
            case 17:
                ((AddNeededPostViewModel) this.first).onImageRemoved((Uri) this.second);
                return Unit.INSTANCE;
            case 18:
                ((Function1) this.first).invoke((long) ((MainCategory) this.second).getId());
                return Unit.INSTANCE;
            default:
                ((CartViewModel) this.first).clearSellerCart(((SellerCart) this.second).getSellerId());
                return Unit.INSTANCE;
        }
    }
}
