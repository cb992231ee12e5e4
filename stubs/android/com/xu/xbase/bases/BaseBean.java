// Stand-in for the com.xu.xbase base library (not published): the server's answer envelope.
package com.xu.xbase.bases;

public class BaseBean {
    public int status;
    public String msg;
}
