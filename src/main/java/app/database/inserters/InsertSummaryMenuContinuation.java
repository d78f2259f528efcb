package app.database.inserters;

import com.zalrotor.app.database.data_classes.NavMenuDao;

import java.util.List;

/**
 * Continuation for re-entering NavMenuDao.insertSummaryMenu$suspendImpl after a suspension.
 */
public final class InsertSummaryMenuContinuation extends oa.c_2 {
    public NavMenuDao dao;
    public List firstList;
    public int state;
    public Object result;
    public final NavMenuDao navMenuDao;
    public List secondList;
    public List thirdList;

    public InsertSummaryMenuContinuation(NavMenuDao navMenuDao, ma.c_2 continuation) {
        super(continuation);
        this.navMenuDao = navMenuDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first, since the resumed call is handed only this object.
        this.result = result;
        // Marks the call as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return NavMenuDao.insertSummaryMenu$suspendImpl(this.navMenuDao, null, null, null, this);
    }
}
