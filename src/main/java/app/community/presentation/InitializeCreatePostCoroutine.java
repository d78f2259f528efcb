package app.community.presentation;

import com.zalrotor.app.community.presentation.CreatePostViewModel;

public final class InitializeCreatePostCoroutine extends oa.i_2 implements ya.p_2 {
    public final CreatePostViewModel model;
    public final String title;
    public final String content;
    public final String category;
    public final String location;
    public final Double price;
    public final Long startDate;
    public final Long endDate;
    public final String imageUrl;

    public InitializeCreatePostCoroutine(CreatePostViewModel model, String title, String content, String category,
            String location, Double price, Long startDate, Long endDate, String imageUrl, ma.c_2 completion) {
        super(2, completion);
        this.model = model;
        this.title = title;
        this.content = content;
        this.category = category;
        this.location = location;
        this.price = price;
        this.startDate = startDate;
        this.endDate = endDate;
        this.imageUrl = imageUrl;
    }

    @Override
    public final ma.c_2 create(Object value, ma.c_2 completion) {
        return new InitializeCreatePostCoroutine(model, title, content, category, location, price, startDate,
                endDate, imageUrl, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope must be a de.b0_2 and completion an ma.c_2, or the casts throw.
        InitializeCreatePostCoroutine coroutine =
                (InitializeCreatePostCoroutine) create((de.b0_2) scope, (ma.c_2) completion);
        ha.z unit = ha.z.a;
        // invokeSuspend's return value is discarded, and ha.z.a is returned regardless.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ha.a_2.f(result);
        // price, startDate and endDate are boxed and reach initialize unchanged, null included.
        model.initialize(title, content, category, location, price, startDate, endDate, imageUrl);
        return ha.z.a;
    }
}
