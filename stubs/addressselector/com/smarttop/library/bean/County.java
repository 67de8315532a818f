/*
 * Stand-in for the smarttop AddressSelector (com.smarttop.library.bean.County), an app-specific fork no
 * registry serves. Written from the app's calls: public fields name, id and code, filled by the
 * app and passed between screens with putExtra/getSerializable, so it is Serializable (and not
 * Parcelable, which would make putExtra ambiguous).
 */
package com.smarttop.library.bean;

import java.io.Serializable;

/** 区县 */
public class County implements Serializable {
    public int id;
    public String name;
    public String code;
}
