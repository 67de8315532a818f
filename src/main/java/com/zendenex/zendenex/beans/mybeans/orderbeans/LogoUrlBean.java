/*
 * Holds six untyped values, a flag and a URL for each of the prefixes ps, tp and self, matching
 * the sample keys, where every value is null.
 */
package com.zendenex.zendenex.beans.mybeans.orderbeans;

/**
 * Every field is Object, so a stored value comes back uncast and callers must check its runtime
 * type before using it as a flag or a string.
 */
public class LogoUrlBean {
    /**
     * is_ps_logo : null
     * ps_logo_url : null
     * is_tp_logo : null
     * tp_logo_url : null
     * is_self_logo : null
     * self_logo_url : null
     */

    private Object is_ps_logo;
    private Object ps_logo_url;
    private Object is_tp_logo;
    private Object tp_logo_url;
    private Object is_self_logo;
    private Object self_logo_url;

    /**
     * Returns null until setIs_ps_logo is called, since Object fields default to null.
     */
    public Object getIs_ps_logo() {
        return is_ps_logo;
    }

    public void setIs_ps_logo(Object is_ps_logo) {
        this.is_ps_logo = is_ps_logo;
    }

    public Object getIs_self_logo() {
        return is_self_logo;
    }

    public void setIs_self_logo(Object is_self_logo) {
        this.is_self_logo = is_self_logo;
    }

    public Object getIs_tp_logo() {
        return is_tp_logo;
    }

    public void setIs_tp_logo(Object is_tp_logo) {
        this.is_tp_logo = is_tp_logo;
    }

    public Object getPs_logo_url() {

        return ps_logo_url;
    }

    public void setPs_logo_url(Object ps_logo_url) {
        this.ps_logo_url = ps_logo_url;
    }

    public Object getSelf_logo_url() {
        return self_logo_url;
    }

    public void setSelf_logo_url(Object self_logo_url) {
        this.self_logo_url = self_logo_url;
    }

    public Object getTp_logo_url() {
        return tp_logo_url;
    }

    public void setTp_logo_url(Object tp_logo_url) {
        this.tp_logo_url = tp_logo_url;
    }
}
