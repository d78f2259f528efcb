/*
 * Flow that forwards collection to an upstream flow through an EmitCollector built from the
 * downstream collector, the ZalrotorDataStore and this wrapper's variant. Every collect call
 * creates its own EmitCollector, so separate collections share no collector state here.
 */
package datastore;

import com.zalrotor.app.dataStore.ZalrotorDataStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StoreFlowWrapper implements Flow {
    /**
     * Passed to EmitCollector unchanged for values 0 to 5; any other value becomes 6.
     */
    public final int $variant;
    /**
     * The source flow, collected once per call to collect.
     */
    public final Flow upstream;
    public final ZalrotorDataStore store;

    public StoreFlowWrapper(
            Flow flow,
            ZalrotorDataStore zalrotorDataStore,
            int variant) {
        this.$variant = variant;
        this.upstream = flow;
        this.store = zalrotorDataStore;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int variant = this.$variant;
        Continuation continuation2 = continuation;
        FlowCollector flowCollector2 = flowCollector;
        ZalrotorDataStore zalrotorDataStore = this.store;
        Flow flow = this.upstream;
        // Compared by identity below to tell a suspended upstream collect from a finished one.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                EmitCollector emitCollector = new EmitCollector(flowCollector2, zalrotorDataStore, 0);
                Object objCollect = flow.collect(emitCollector, continuation2);
                // If the upstream collect suspended, the COROUTINE_SUSPENDED marker is passed up
                // so the caller suspends too. Otherwise collection has finished and Unit is
                // returned.
                return objCollect != coroutineSingletons ? unit : objCollect;
            case 1:
                EmitCollector emitCollector2 = new EmitCollector(flowCollector2, zalrotorDataStore, 1);
                Object objCollect2 = flow.collect(emitCollector2, continuation2);
                return objCollect2 != coroutineSingletons ? unit : objCollect2;
            case 2:
                EmitCollector emitCollector3 = new EmitCollector(flowCollector2, zalrotorDataStore, 2);
                Object objCollect3 = flow.collect(emitCollector3, continuation2);
                return objCollect3 != coroutineSingletons ? unit : objCollect3;
            case 3:
                EmitCollector emitCollector4 = new EmitCollector(flowCollector2, zalrotorDataStore, 3);
                Object objCollect4 = flow.collect(emitCollector4, continuation2);
                return objCollect4 != coroutineSingletons ? unit : objCollect4;
            case 4:
                EmitCollector emitCollector5 = new EmitCollector(flowCollector2, zalrotorDataStore, 4);
                Object objCollect5 = flow.collect(emitCollector5, continuation2);
                return objCollect5 != coroutineSingletons ? unit : objCollect5;
            case 5:
                EmitCollector emitCollector6 = new EmitCollector(flowCollector2, zalrotorDataStore, 5);
                Object objCollect6 = flow.collect(emitCollector6, continuation2);
                return objCollect6 != coroutineSingletons ? unit : objCollect6;
            // The default covers 6 and every out-of-range value, such as -1 or 9, and each of
            // these builds an EmitCollector with variant 6.
            default:
                EmitCollector emitCollector7 = new EmitCollector(flowCollector2, zalrotorDataStore, 6);
                Object objCollect7 = flow.collect(emitCollector7, continuation2);
                return objCollect7 != coroutineSingletons ? unit : objCollect7;
        }
    }
}
