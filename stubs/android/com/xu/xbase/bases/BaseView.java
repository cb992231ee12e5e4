// Stand-in for the com.xu.xbase base library (not published): what a presenter answers to.
package com.xu.xbase.bases;

public interface BaseView<T> {
    void success(T data);

    void refresh(T data);

    void loadMore(T data);

    void failed(String message);

    void others(T data, int code);
}
