/*
 * Holds an icon-font description as plain mutable beans: IconFortBean carries the font-level
 * values and a List of GlyphsBean, and each GlyphsBean describes one glyph by id, name, CSS class
 * and code point in both hex and decimal form. iconFortJsonStr holds one such description as JSON
 * text. The fields and accessors keep the snake_case keys of that JSON (font_family,
 * css_prefix_text, unicode_decimal), so a mapper that binds by bean property or field name can
 * turn the string into an IconFortBean whose glyphs list follows the array order. No method here
 * parses, validates or derives anything. Every value is whatever the last setter call or mapper
 * stored, and unset fields stay null, or 0 for the int unicode_decimal.
 */
package com.zendenex.zendenex.beans;

import java.util.List;

/**
 * Top-level record, one instance per font description. It has only the implicit no-argument
 * constructor, which reflection-based mappers use to create an empty instance before calling
 * setters or writing fields. Declaring a constructor with parameters, without also declaring a
 * no-argument one, would remove that implicit constructor and stop such mappers from building the
 * bean.
 */
public class IconFortBean {
    /**
     * {
     * id: 1669382,
     * name: '小程序',
     * font_family: 'iconfont',
     * css_prefix_text: '',
     * description: '小程序icon',
     * glyphs: [
     * {},
     * {},
     * {},
     * {icon_id:15326510,name: 'notarization-class',font_class: 'pinpaike1',unicode: 'e685',unicode_decimal: 59013}]
     * }
     * <p>
     * name、font_class、unicode
     */
    private String id;
    /**
     * Names the whole font, not a glyph; GlyphsBean has its own name field. In the embedded JSON
     * this value is Chinese text, so it only arrives intact if the source is compiled with a UTF-8
     * encoding.
     */
    private String name;
    /**
     * Family name shared by all glyphs of this font; the embedded data sets it to "iconfont". The
     * underscore is kept so the bean property and the JSON key are spelled identically.
     */
    private String font_family;
    /**
     * The embedded data supplies this key with an empty value, so after mapping the field holds an
     * empty String rather than null. A check that only tests for null will treat it as set.
     */
    private String css_prefix_text;
    /**
     * Free-text description of the font. It is carried through unchanged and nothing here reads
     * it.
     */
    private String description;
    /**
     * Null until setGlyphs is called or a mapper fills it from the JSON "glyphs" array. The list
     * keeps the array's order, which is not sorted by code point: pinpaike1 at e685 comes before
     * yungongzhengxiawu24048 at e686, and hot at e74a sits between entries in the e65x and e63x
     * ranges.
     */
    private List<GlyphsBean> glyphs;

    /**
     * Returns the font id as text, or null on a bean that was never filled. The embedded JSON
     * quotes it as "1669382", which matches this String type, while the Javadoc example above
     * writes it as a bare number.
     */
    public String getId() {
        return id;
    }

    /**
     * Stores the reference as given, with no trimming, format check or null check. A later call
     * replaces the earlier value, and passing null returns the id to the unset state.
     */
    public void setId(String id) {
        // The this. qualifier is needed because the parameter has the same name as the field.
        // Without it the statement would assign the parameter to itself, leaving the field null.
        // The same pattern holds in every setter below.
        this.id = id;
    }

    /**
     * Returns the font name exactly as stored, or null if none was set. For the embedded data this
     * is a non-ASCII string, so callers that log or compare it must not assume ASCII.
     */
    public String getName() {
        return name;
    }

    /**
     * Overwrites the font name without validation; an empty string and null are both accepted and
     * kept as given.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Under JavaBeans naming, the property name is the text after "get" with its first letter
     * lowercased. Font_family therefore becomes font_family and lines up with the JSON key. A
     * camelCase rename such as getFontFamily would give the property fontFamily, which a
     * property-based mapper would no longer match to "font_family".
     */
    public String getFont_family() {
        return font_family;
    }

    /**
     * Public one-argument counterpart of getFont_family with the same type. A setter-based mapper
     * needs both halves to treat font_family as a writable property, and a type mismatch between
     * them would stop them forming one property.
     */
    public void setFont_family(String font_family) {
        this.font_family = font_family;
    }

    /**
     * Returns the prefix as stored, or "" for the embedded data after mapping. It is never
     * combined with any glyph's font_class here.
     */
    public String getCss_prefix_text() {
        return css_prefix_text;
    }

    /**
     * Stores the prefix unchanged. GlyphsBean keeps no reference back to this bean, so changing
     * the prefix does not alter any glyph's font_class value.
     */
    public void setCss_prefix_text(String css_prefix_text) {
        this.css_prefix_text = css_prefix_text;
    }

    /**
     * Returns the description as stored, or null when the key was absent or never set.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Replaces the description; no length or content rule is applied.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds, removes or reorders entries
     * therefore changes this bean's glyphs. Returns null when no list has been set, so callers
     * iterating it must handle that case.
     */
    public List<GlyphsBean> getGlyphs() {
        return glyphs;
    }

    /**
     * Keeps the caller's list by reference. Later changes the caller makes to that list show
     * through getGlyphs, and passing null sets the glyphs back to the unset state. Duplicate or
     * null elements are stored as given.
     */
    public void setGlyphs(List<GlyphsBean> glyphs) {
        this.glyphs = glyphs;
    }

    /**
     * Declared static so it can be created without an enclosing IconFortBean instance. A
     * non-static inner class would need an outer instance, and mappers that build objects through
     * a no-argument constructor could not create it. It has only the implicit constructor and
     * holds no link to the font that lists it.
     */
    public static class GlyphsBean {
        /**
         * Glyph id as text; the embedded data quotes it, e.g. "15326670". Ids here are
         * identifiers, not positions: the list is not in id order throughout, since 14590537 is
         * followed by 14590555 within an otherwise mostly descending run.
         */
        private String icon_id;
        /**
         * Not unique within the embedded list. "tool" appears with font_class gongjuicon1 (e68e)
         * and gongjuicon (e631), "register" with zaizhuce1 and _shangbiaozhuceguanli, and "close"
         * with close1 and close. A map keyed by name would keep only one entry of each pair. Names
         * also contain spaces ("QR code"), capitals ("Delete") and Chinese text.
         */
        private String name;
        /**
         * CSS class name of the glyph, stored without css_prefix_text. Entries whose names contain
         * spaces use a spaceless class, e.g. "QR code" has QRcode and "not log in" has notlogin. A
         * class can start with an underscore (_shangbiaozhuceguanli), and Delete and delete are
         * separate classes that differ only by case.
         */
        private String font_class;
        /**
         * Code point as bare hex digits with no prefix, e.g. "e685". Read as hexadecimal, that is
         * 14·4096 + 6·256 + 8·16 + 5 = 59013, the value stored in unicode_decimal for the same
         * entry in the embedded data.
         */
        private String unicode;
        /**
         * Same code point as unicode, in decimal. As a primitive int it reads 0 when the key is
         * missing instead of null, so 0 cannot be told apart from an absent value. Nothing here
         * keeps it in step with unicode, so setting one leaves the other unchanged.
         */
        private int unicode_decimal;

        /**
         * Returns the glyph id text, or null when the entry had no icon_id key or was never
         * filled.
         */
        public String getIcon_id() {
            return icon_id;
        }

        /**
         * Stores the id as given; an empty or non-numeric string is accepted, since the type is
         * String and nothing checks it.
         */
        public void setIcon_id(String icon_id) {
            this.icon_id = icon_id;
        }

        /**
         * Returns the glyph's name, which may repeat across entries (see the field). Use
         * font_class together with unicode when a single entry must be singled out.
         */
        public String getName() {
            return name;
        }

        /**
         * Replaces the glyph name with no uniqueness check against the other entries of the same
         * list, which this bean cannot see.
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the class exactly as stored, with no css_prefix_text prepended. Adding the
         * font-level prefix is left to the caller, which must fetch it from the IconFortBean that
         * owns the list.
         */
        public String getFont_class() {
            return font_class;
        }

        /**
         * Overwrites the class name. Case is kept as given, which matters here because Delete and
         * delete name different glyphs in the embedded data.
         */
        public void setFont_class(String font_class) {
            this.font_class = font_class;
        }

        /**
         * Returns the hex text unchanged. Integer.parseInt(getUnicode(), 16) turns it into a
         * number: for "e68f" that gives 59023, equal to getUnicode_decimal() for that entry in the
         * embedded data. parseInt throws NumberFormatException on null or non-hex text.
         */
        public String getUnicode() {
            return unicode;
        }

        /**
         * Changes only the hex form. A caller changing the glyph's code point must also call
         * setUnicode_decimal, or the two getters will report different code points for the same
         * glyph.
         */
        public void setUnicode(String unicode) {
            this.unicode = unicode;
        }

        public int getUnicode_decimal() {
            return unicode_decimal;
        }

        /**
         * Accepts any int, including negatives and values above 0xFFFF; no range check is made and
         * unicode is not updated.
         */
        public void setUnicode_decimal(int unicode_decimal) {
            // Plain field write. The int is copied by value, so later changes to the caller's
            // variable have no effect here.
            this.unicode_decimal = unicode_decimal;
        }
    }

    /**
     * JSON text in the shape both bean classes read: the top level has IconFortBean's six keys,
     * and each object under glyphs has GlyphsBean's five keys. It is joined from string literals
     * with + and uses line breaks and two-space indentation that JSON parsers ignore. Its Chinese
     * text needs the source compiled as UTF-8. Two runs are regular: tm-01-1 to tm-45-1 use e6f9
     * to e725, and tm-01-2 to tm-45-2 use e6cc to e6f8, one step per entry (59129 + 44 = 59173).
     */
    public static String iconFortJsonStr = "{\n" +
            "  \"id\": \"1669382\",\n" +
            "  \"name\": \"小程序\",\n" +
            "  \"font_family\": \"iconfont\",\n" +
            "  \"css_prefix_text\": \"\",\n" +
            "  \"description\": \"小程序icon\",\n" +
            "  \"glyphs\": [\n" +
            "    {\n" +
            "      \"icon_id\": \"15326670\",\n" +
            "      \"name\": \"search-report\",\n" +
            "      \"font_class\": \"qucha-jiansuobaogao\",\n" +
            "      \"unicode\": \"e68f\",\n" +
            "      \"unicode_decimal\": 59023\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326668\",\n" +
            "      \"name\": \"tool\",\n" +
            "      \"font_class\": \"gongjuicon1\",\n" +
            "      \"unicode\": \"e68e\",\n" +
            "      \"unicode_decimal\": 59022\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326659\",\n" +
            "      \"name\": \"brand-back\",\n" +
            "      \"font_class\": \"shangbiao-fanhui1\",\n" +
            "      \"unicode\": \"e68d\",\n" +
            "      \"unicode_decimal\": 59021\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326646\",\n" +
            "      \"name\": \"proposer-company\",\n" +
            "      \"font_class\": \"shenqingren-gongsi1\",\n" +
            "      \"unicode\": \"e68c\",\n" +
            "      \"unicode_decimal\": 59020\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326613\",\n" +
            "      \"name\": \"proposer-person\",\n" +
            "      \"font_class\": \"shenqingren-geren1\",\n" +
            "      \"unicode\": \"e68b\",\n" +
            "      \"unicode_decimal\": 59019\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326568\",\n" +
            "      \"name\": \"search-brand\",\n" +
            "      \"font_class\": \"qucha-shangbiao1\",\n" +
            "      \"unicode\": \"e68a\",\n" +
            "      \"unicode_decimal\": 59018\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326542\",\n" +
            "      \"name\": \"search-proposer\",\n" +
            "      \"font_class\": \"qucha-shenqingren1\",\n" +
            "      \"unicode\": \"e689\",\n" +
            "      \"unicode_decimal\": 59017\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326518\",\n" +
            "      \"name\": \"more-three\",\n" +
            "      \"font_class\": \"gengduoxiawu24046\",\n" +
            "      \"unicode\": \"e688\",\n" +
            "      \"unicode_decimal\": 59016\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326515\",\n" +
            "      \"name\": \"news\",\n" +
            "      \"font_class\": \"xiaoxi1\",\n" +
            "      \"unicode\": \"e687\",\n" +
            "      \"unicode_decimal\": 59015\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326510\",\n" +
            "      \"name\": \"notarization-class\",\n" +
            "      \"font_class\": \"pinpaike1\",\n" +
            "      \"unicode\": \"e685\",\n" +
            "      \"unicode_decimal\": 59013\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326447\",\n" +
            "      \"name\": \"notarization\",\n" +
            "      \"font_class\": \"yungongzhengxiawu24048\",\n" +
            "      \"unicode\": \"e686\",\n" +
            "      \"unicode_decimal\": 59014\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326422\",\n" +
            "      \"name\": \"brand-pond\",\n" +
            "      \"font_class\": \"shangbiaochi1\",\n" +
            "      \"unicode\": \"e684\",\n" +
            "      \"unicode_decimal\": 59012\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326393\",\n" +
            "      \"name\": \"identity-card\",\n" +
            "      \"font_class\": \"shenfenzhengicon1\",\n" +
            "      \"unicode\": \"e683\",\n" +
            "      \"unicode_decimal\": 59011\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326285\",\n" +
            "      \"name\": \"protection\",\n" +
            "      \"font_class\": \"huzhao1\",\n" +
            "      \"unicode\": \"e682\",\n" +
            "      \"unicode_decimal\": 59010\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326269\",\n" +
            "      \"name\": \"more-two\",\n" +
            "      \"font_class\": \"gengduo2\",\n" +
            "      \"unicode\": \"e681\",\n" +
            "      \"unicode_decimal\": 59009\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326267\",\n" +
            "      \"name\": \"share\",\n" +
            "      \"font_class\": \"fenxiang1\",\n" +
            "      \"unicode\": \"e680\",\n" +
            "      \"unicode_decimal\": 59008\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326266\",\n" +
            "      \"name\": \"attention\",\n" +
            "      \"font_class\": \"guanzhude1\",\n" +
            "      \"unicode\": \"e67f\",\n" +
            "      \"unicode_decimal\": 59007\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326264\",\n" +
            "      \"name\": \"star\",\n" +
            "      \"font_class\": \"xingxing1\",\n" +
            "      \"unicode\": \"e67e\",\n" +
            "      \"unicode_decimal\": 59006\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326257\",\n" +
            "      \"name\": \"want-to-apply\",\n" +
            "      \"font_class\": \"xiangshenqing1\",\n" +
            "      \"unicode\": \"e67d\",\n" +
            "      \"unicode_decimal\": 59005\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326255\",\n" +
            "      \"name\": \"brand-more\",\n" +
            "      \"font_class\": \"shangbiao-gengduo1\",\n" +
            "      \"unicode\": \"e67c\",\n" +
            "      \"unicode_decimal\": 59004\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326233\",\n" +
            "      \"name\": \"recommend\",\n" +
            "      \"font_class\": \"tuijian1\",\n" +
            "      \"unicode\": \"e67b\",\n" +
            "      \"unicode_decimal\": 59003\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326232\",\n" +
            "      \"name\": \"inquiry\",\n" +
            "      \"font_class\": \"yourenmai1\",\n" +
            "      \"unicode\": \"e67a\",\n" +
            "      \"unicode_decimal\": 59002\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326231\",\n" +
            "      \"name\": \"licensed-to\",\n" +
            "      \"font_class\": \"shouquangei1\",\n" +
            "      \"unicode\": \"e679\",\n" +
            "      \"unicode_decimal\": 59001\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326228\",\n" +
            "      \"name\": \"work-off\",\n" +
            "      \"font_class\": \"maidiaole1\",\n" +
            "      \"unicode\": \"e678\",\n" +
            "      \"unicode_decimal\": 59000\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326225\",\n" +
            "      \"name\": \"make-over\",\n" +
            "      \"font_class\": \"zhuanrang1\",\n" +
            "      \"unicode\": \"e677\",\n" +
            "      \"unicode_decimal\": 58999\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326224\",\n" +
            "      \"name\": \"alteration\",\n" +
            "      \"font_class\": \"biangeng1\",\n" +
            "      \"unicode\": \"e676\",\n" +
            "      \"unicode_decimal\": 58998\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326222\",\n" +
            "      \"name\": \"market\",\n" +
            "      \"font_class\": \"guashou1\",\n" +
            "      \"unicode\": \"e675\",\n" +
            "      \"unicode_decimal\": 58997\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326221\",\n" +
            "      \"name\": \"makes-up-proves\",\n" +
            "      \"font_class\": \"buzheng1\",\n" +
            "      \"unicode\": \"e674\",\n" +
            "      \"unicode_decimal\": 58996\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326220\",\n" +
            "      \"name\": \"register\",\n" +
            "      \"font_class\": \"zaizhuce1\",\n" +
            "      \"unicode\": \"e673\",\n" +
            "      \"unicode_decimal\": 58995\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326218\",\n" +
            "      \"name\": \"extension\",\n" +
            "      \"font_class\": \"xuzhan1\",\n" +
            "      \"unicode\": \"e672\",\n" +
            "      \"unicode_decimal\": 58994\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326209\",\n" +
            "      \"name\": \"state-category\",\n" +
            "      \"font_class\": \"zhuangtai-leibie1\",\n" +
            "      \"unicode\": \"e671\",\n" +
            "      \"unicode_decimal\": 58993\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326201\",\n" +
            "      \"name\": \"kernel-applied\",\n" +
            "      \"font_class\": \"hexin-yishenqing1\",\n" +
            "      \"unicode\": \"e670\",\n" +
            "      \"unicode_decimal\": 58992\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326196\",\n" +
            "      \"name\": \"recommend-applied\",\n" +
            "      \"font_class\": \"tuijian-yishenqing1\",\n" +
            "      \"unicode\": \"e669\",\n" +
            "      \"unicode_decimal\": 58985\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326192\",\n" +
            "      \"name\": \"relevance-applied\",\n" +
            "      \"font_class\": \"guanlian-yishenqing1\",\n" +
            "      \"unicode\": \"e665\",\n" +
            "      \"unicode_decimal\": 58981\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326189\",\n" +
            "      \"name\": \"industry\",\n" +
            "      \"font_class\": \"leibie1\",\n" +
            "      \"unicode\": \"e668\",\n" +
            "      \"unicode_decimal\": 58984\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326186\",\n" +
            "      \"name\": \"applied\",\n" +
            "      \"font_class\": \"yishenqing\",\n" +
            "      \"unicode\": \"e666\",\n" +
            "      \"unicode_decimal\": 58982\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326183\",\n" +
            "      \"name\": \"telephone\",\n" +
            "      \"font_class\": \"dadianhua\",\n" +
            "      \"unicode\": \"e667\",\n" +
            "      \"unicode_decimal\": 58983\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326182\",\n" +
            "      \"name\": \"address-book\",\n" +
            "      \"font_class\": \"tongxunlu\",\n" +
            "      \"unicode\": \"e660\",\n" +
            "      \"unicode_decimal\": 58976\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326180\",\n" +
            "      \"name\": \"sell\",\n" +
            "      \"font_class\": \"yishouchu1\",\n" +
            "      \"unicode\": \"e66f\",\n" +
            "      \"unicode_decimal\": 58991\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326179\",\n" +
            "      \"name\": \"reserve\",\n" +
            "      \"font_class\": \"yiyuding1\",\n" +
            "      \"unicode\": \"e66b\",\n" +
            "      \"unicode_decimal\": 58987\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326177\",\n" +
            "      \"name\": \"mark-suspend\",\n" +
            "      \"font_class\": \"xuanfu\",\n" +
            "      \"unicode\": \"e66a\",\n" +
            "      \"unicode_decimal\": 58986\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326170\",\n" +
            "      \"name\": \"sell-record\",\n" +
            "      \"font_class\": \"chushoujilu\",\n" +
            "      \"unicode\": \"e66e\",\n" +
            "      \"unicode_decimal\": 58990\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326169\",\n" +
            "      \"name\": \"inquiry-record\",\n" +
            "      \"font_class\": \"xunpanjilu\",\n" +
            "      \"unicode\": \"e66d\",\n" +
            "      \"unicode_decimal\": 58989\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15326168\",\n" +
            "      \"name\": \"accredit-record\",\n" +
            "      \"font_class\": \"shouquanjilu\",\n" +
            "      \"unicode\": \"e66c\",\n" +
            "      \"unicode_decimal\": 58988\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"15106347\",\n" +
            "      \"name\": \"Delete\",\n" +
            "      \"font_class\": \"Delete\",\n" +
            "      \"unicode\": \"e652\",\n" +
            "      \"unicode_decimal\": 58962\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14933986\",\n" +
            "      \"name\": \"hot\",\n" +
            "      \"font_class\": \"hot\",\n" +
            "      \"unicode\": \"e74a\",\n" +
            "      \"unicode_decimal\": 59210\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14851753\",\n" +
            "      \"name\": \"add\",\n" +
            "      \"font_class\": \"add\",\n" +
            "      \"unicode\": \"e748\",\n" +
            "      \"unicode_decimal\": 59208\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14823245\",\n" +
            "      \"name\": \"历史\",\n" +
            "      \"font_class\": \"lishi\",\n" +
            "      \"unicode\": \"e63a\",\n" +
            "      \"unicode_decimal\": 58938\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14590537\",\n" +
            "      \"name\": \"对号\",\n" +
            "      \"font_class\": \"duihao\",\n" +
            "      \"unicode\": \"e733\",\n" +
            "      \"unicode_decimal\": 59187\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14590555\",\n" +
            "      \"name\": \"独家\",\n" +
            "      \"font_class\": \"dujia\",\n" +
            "      \"unicode\": \"e734\",\n" +
            "      \"unicode_decimal\": 59188\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14590557\",\n" +
            "      \"name\": \"特价\",\n" +
            "      \"font_class\": \"tejia\",\n" +
            "      \"unicode\": \"e735\",\n" +
            "      \"unicode_decimal\": 59189\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14590559\",\n" +
            "      \"name\": \"严选\",\n" +
            "      \"font_class\": \"yanxuan\",\n" +
            "      \"unicode\": \"e736\",\n" +
            "      \"unicode_decimal\": 59190\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14540902\",\n" +
            "      \"name\": \"delete\",\n" +
            "      \"font_class\": \"delete1\",\n" +
            "      \"unicode\": \"e732\",\n" +
            "      \"unicode_decimal\": 59186\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511547\",\n" +
            "      \"name\": \"h-l\",\n" +
            "      \"font_class\": \"h-l\",\n" +
            "      \"unicode\": \"e726\",\n" +
            "      \"unicode_decimal\": 59174\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511548\",\n" +
            "      \"name\": \"l-h\",\n" +
            "      \"font_class\": \"l-h\",\n" +
            "      \"unicode\": \"e727\",\n" +
            "      \"unicode_decimal\": 59175\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511552\",\n" +
            "      \"name\": \"screen\",\n" +
            "      \"font_class\": \"screen\",\n" +
            "      \"unicode\": \"e728\",\n" +
            "      \"unicode_decimal\": 59176\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511553\",\n" +
            "      \"name\": \"picture\",\n" +
            "      \"font_class\": \"picture\",\n" +
            "      \"unicode\": \"e729\",\n" +
            "      \"unicode_decimal\": 59177\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511554\",\n" +
            "      \"name\": \"share\",\n" +
            "      \"font_class\": \"share\",\n" +
            "      \"unicode\": \"e72a\",\n" +
            "      \"unicode_decimal\": 59178\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511556\",\n" +
            "      \"name\": \"character\",\n" +
            "      \"font_class\": \"character\",\n" +
            "      \"unicode\": \"e72b\",\n" +
            "      \"unicode_decimal\": 59179\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511557\",\n" +
            "      \"name\": \"all\",\n" +
            "      \"font_class\": \"all\",\n" +
            "      \"unicode\": \"e72c\",\n" +
            "      \"unicode_decimal\": 59180\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511580\",\n" +
            "      \"name\": \"service2\",\n" +
            "      \"font_class\": \"service2\",\n" +
            "      \"unicode\": \"e72d\",\n" +
            "      \"unicode_decimal\": 59181\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511581\",\n" +
            "      \"name\": \"like\",\n" +
            "      \"font_class\": \"like\",\n" +
            "      \"unicode\": \"e72e\",\n" +
            "      \"unicode_decimal\": 59182\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511583\",\n" +
            "      \"name\": \"like-click\",\n" +
            "      \"font_class\": \"like-click\",\n" +
            "      \"unicode\": \"e72f\",\n" +
            "      \"unicode_decimal\": 59183\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14511642\",\n" +
            "      \"name\": \"close\",\n" +
            "      \"font_class\": \"close1\",\n" +
            "      \"unicode\": \"e731\",\n" +
            "      \"unicode_decimal\": 59185\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472412\",\n" +
            "      \"name\": \"tm-01-1\",\n" +
            "      \"font_class\": \"tm-01-1\",\n" +
            "      \"unicode\": \"e6f9\",\n" +
            "      \"unicode_decimal\": 59129\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472413\",\n" +
            "      \"name\": \"tm-02-1\",\n" +
            "      \"font_class\": \"tm-02-1\",\n" +
            "      \"unicode\": \"e6fa\",\n" +
            "      \"unicode_decimal\": 59130\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472414\",\n" +
            "      \"name\": \"tm-03-1\",\n" +
            "      \"font_class\": \"tm-03-1\",\n" +
            "      \"unicode\": \"e6fb\",\n" +
            "      \"unicode_decimal\": 59131\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472415\",\n" +
            "      \"name\": \"tm-04-1\",\n" +
            "      \"font_class\": \"tm-04-1\",\n" +
            "      \"unicode\": \"e6fc\",\n" +
            "      \"unicode_decimal\": 59132\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472416\",\n" +
            "      \"name\": \"tm-05-1\",\n" +
            "      \"font_class\": \"tm-05-1\",\n" +
            "      \"unicode\": \"e6fd\",\n" +
            "      \"unicode_decimal\": 59133\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472417\",\n" +
            "      \"name\": \"tm-06-1\",\n" +
            "      \"font_class\": \"tm-06-1\",\n" +
            "      \"unicode\": \"e6fe\",\n" +
            "      \"unicode_decimal\": 59134\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472418\",\n" +
            "      \"name\": \"tm-07-1\",\n" +
            "      \"font_class\": \"tm-07-1\",\n" +
            "      \"unicode\": \"e6ff\",\n" +
            "      \"unicode_decimal\": 59135\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472419\",\n" +
            "      \"name\": \"tm-08-1\",\n" +
            "      \"font_class\": \"tm-08-1\",\n" +
            "      \"unicode\": \"e700\",\n" +
            "      \"unicode_decimal\": 59136\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472421\",\n" +
            "      \"name\": \"tm-09-1\",\n" +
            "      \"font_class\": \"tm-09-1\",\n" +
            "      \"unicode\": \"e701\",\n" +
            "      \"unicode_decimal\": 59137\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472422\",\n" +
            "      \"name\": \"tm-10-1\",\n" +
            "      \"font_class\": \"tm-10-1\",\n" +
            "      \"unicode\": \"e702\",\n" +
            "      \"unicode_decimal\": 59138\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472433\",\n" +
            "      \"name\": \"tm-11-1\",\n" +
            "      \"font_class\": \"tm-11-1\",\n" +
            "      \"unicode\": \"e703\",\n" +
            "      \"unicode_decimal\": 59139\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472435\",\n" +
            "      \"name\": \"tm-12-1\",\n" +
            "      \"font_class\": \"tm-12-1\",\n" +
            "      \"unicode\": \"e704\",\n" +
            "      \"unicode_decimal\": 59140\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472436\",\n" +
            "      \"name\": \"tm-13-1\",\n" +
            "      \"font_class\": \"tm-13-1\",\n" +
            "      \"unicode\": \"e705\",\n" +
            "      \"unicode_decimal\": 59141\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472437\",\n" +
            "      \"name\": \"tm-14-1\",\n" +
            "      \"font_class\": \"tm-14-1\",\n" +
            "      \"unicode\": \"e706\",\n" +
            "      \"unicode_decimal\": 59142\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472438\",\n" +
            "      \"name\": \"tm-15-1\",\n" +
            "      \"font_class\": \"tm-15-1\",\n" +
            "      \"unicode\": \"e707\",\n" +
            "      \"unicode_decimal\": 59143\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472477\",\n" +
            "      \"name\": \"tm-16-1\",\n" +
            "      \"font_class\": \"tm-16-1\",\n" +
            "      \"unicode\": \"e708\",\n" +
            "      \"unicode_decimal\": 59144\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472478\",\n" +
            "      \"name\": \"tm-17-1\",\n" +
            "      \"font_class\": \"tm-17-1\",\n" +
            "      \"unicode\": \"e709\",\n" +
            "      \"unicode_decimal\": 59145\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472482\",\n" +
            "      \"name\": \"tm-18-1\",\n" +
            "      \"font_class\": \"tm-18-1\",\n" +
            "      \"unicode\": \"e70a\",\n" +
            "      \"unicode_decimal\": 59146\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472483\",\n" +
            "      \"name\": \"tm-19-1\",\n" +
            "      \"font_class\": \"tm-19-1\",\n" +
            "      \"unicode\": \"e70b\",\n" +
            "      \"unicode_decimal\": 59147\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472484\",\n" +
            "      \"name\": \"tm-20-1\",\n" +
            "      \"font_class\": \"tm-20-1\",\n" +
            "      \"unicode\": \"e70c\",\n" +
            "      \"unicode_decimal\": 59148\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472485\",\n" +
            "      \"name\": \"tm-21-1\",\n" +
            "      \"font_class\": \"tm-21-1\",\n" +
            "      \"unicode\": \"e70d\",\n" +
            "      \"unicode_decimal\": 59149\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472488\",\n" +
            "      \"name\": \"tm-22-1\",\n" +
            "      \"font_class\": \"tm-22-1\",\n" +
            "      \"unicode\": \"e70e\",\n" +
            "      \"unicode_decimal\": 59150\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472489\",\n" +
            "      \"name\": \"tm-23-1\",\n" +
            "      \"font_class\": \"tm-23-1\",\n" +
            "      \"unicode\": \"e70f\",\n" +
            "      \"unicode_decimal\": 59151\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472496\",\n" +
            "      \"name\": \"tm-24-1\",\n" +
            "      \"font_class\": \"tm-24-1\",\n" +
            "      \"unicode\": \"e710\",\n" +
            "      \"unicode_decimal\": 59152\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472499\",\n" +
            "      \"name\": \"tm-25-1\",\n" +
            "      \"font_class\": \"tm-25-1\",\n" +
            "      \"unicode\": \"e711\",\n" +
            "      \"unicode_decimal\": 59153\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472501\",\n" +
            "      \"name\": \"tm-26-1\",\n" +
            "      \"font_class\": \"tm-26-1\",\n" +
            "      \"unicode\": \"e712\",\n" +
            "      \"unicode_decimal\": 59154\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472502\",\n" +
            "      \"name\": \"tm-27-1\",\n" +
            "      \"font_class\": \"tm-27-1\",\n" +
            "      \"unicode\": \"e713\",\n" +
            "      \"unicode_decimal\": 59155\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472503\",\n" +
            "      \"name\": \"tm-28-1\",\n" +
            "      \"font_class\": \"tm-28-1\",\n" +
            "      \"unicode\": \"e714\",\n" +
            "      \"unicode_decimal\": 59156\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472504\",\n" +
            "      \"name\": \"tm-29-1\",\n" +
            "      \"font_class\": \"tm-29-1\",\n" +
            "      \"unicode\": \"e715\",\n" +
            "      \"unicode_decimal\": 59157\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472505\",\n" +
            "      \"name\": \"tm-30-1\",\n" +
            "      \"font_class\": \"tm-30-1\",\n" +
            "      \"unicode\": \"e716\",\n" +
            "      \"unicode_decimal\": 59158\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472534\",\n" +
            "      \"name\": \"tm-31-1\",\n" +
            "      \"font_class\": \"tm-31-1\",\n" +
            "      \"unicode\": \"e717\",\n" +
            "      \"unicode_decimal\": 59159\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472535\",\n" +
            "      \"name\": \"tm-32-1\",\n" +
            "      \"font_class\": \"tm-32-1\",\n" +
            "      \"unicode\": \"e718\",\n" +
            "      \"unicode_decimal\": 59160\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472536\",\n" +
            "      \"name\": \"tm-33-1\",\n" +
            "      \"font_class\": \"tm-33-1\",\n" +
            "      \"unicode\": \"e719\",\n" +
            "      \"unicode_decimal\": 59161\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472537\",\n" +
            "      \"name\": \"tm-34-1\",\n" +
            "      \"font_class\": \"tm-34-1\",\n" +
            "      \"unicode\": \"e71a\",\n" +
            "      \"unicode_decimal\": 59162\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472538\",\n" +
            "      \"name\": \"tm-35-1\",\n" +
            "      \"font_class\": \"tm-35-1\",\n" +
            "      \"unicode\": \"e71b\",\n" +
            "      \"unicode_decimal\": 59163\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472540\",\n" +
            "      \"name\": \"tm-36-1\",\n" +
            "      \"font_class\": \"tm-36-1\",\n" +
            "      \"unicode\": \"e71c\",\n" +
            "      \"unicode_decimal\": 59164\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472541\",\n" +
            "      \"name\": \"tm-37-1\",\n" +
            "      \"font_class\": \"tm-37-1\",\n" +
            "      \"unicode\": \"e71d\",\n" +
            "      \"unicode_decimal\": 59165\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472542\",\n" +
            "      \"name\": \"tm-38-1\",\n" +
            "      \"font_class\": \"tm-38-1\",\n" +
            "      \"unicode\": \"e71e\",\n" +
            "      \"unicode_decimal\": 59166\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472543\",\n" +
            "      \"name\": \"tm-39-1\",\n" +
            "      \"font_class\": \"tm-39-1\",\n" +
            "      \"unicode\": \"e71f\",\n" +
            "      \"unicode_decimal\": 59167\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472544\",\n" +
            "      \"name\": \"tm-40-1\",\n" +
            "      \"font_class\": \"tm-40-1\",\n" +
            "      \"unicode\": \"e720\",\n" +
            "      \"unicode_decimal\": 59168\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472545\",\n" +
            "      \"name\": \"tm-41-1\",\n" +
            "      \"font_class\": \"tm-41-1\",\n" +
            "      \"unicode\": \"e721\",\n" +
            "      \"unicode_decimal\": 59169\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472546\",\n" +
            "      \"name\": \"tm-42-1\",\n" +
            "      \"font_class\": \"tm-42-1\",\n" +
            "      \"unicode\": \"e722\",\n" +
            "      \"unicode_decimal\": 59170\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472547\",\n" +
            "      \"name\": \"tm-43-1\",\n" +
            "      \"font_class\": \"tm-43-1\",\n" +
            "      \"unicode\": \"e723\",\n" +
            "      \"unicode_decimal\": 59171\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472549\",\n" +
            "      \"name\": \"tm-44-1\",\n" +
            "      \"font_class\": \"tm-44-1\",\n" +
            "      \"unicode\": \"e724\",\n" +
            "      \"unicode_decimal\": 59172\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14472551\",\n" +
            "      \"name\": \"tm-45-1\",\n" +
            "      \"font_class\": \"tm-45-1\",\n" +
            "      \"unicode\": \"e725\",\n" +
            "      \"unicode_decimal\": 59173\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471884\",\n" +
            "      \"name\": \"tm-01-2\",\n" +
            "      \"font_class\": \"tm-01-2\",\n" +
            "      \"unicode\": \"e6cc\",\n" +
            "      \"unicode_decimal\": 59084\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471885\",\n" +
            "      \"name\": \"tm-02-2\",\n" +
            "      \"font_class\": \"tm-02-2\",\n" +
            "      \"unicode\": \"e6cd\",\n" +
            "      \"unicode_decimal\": 59085\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471888\",\n" +
            "      \"name\": \"tm-03-2\",\n" +
            "      \"font_class\": \"tm-03-2\",\n" +
            "      \"unicode\": \"e6ce\",\n" +
            "      \"unicode_decimal\": 59086\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471891\",\n" +
            "      \"name\": \"tm-04-2\",\n" +
            "      \"font_class\": \"tm-04-2\",\n" +
            "      \"unicode\": \"e6cf\",\n" +
            "      \"unicode_decimal\": 59087\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471893\",\n" +
            "      \"name\": \"tm-05-2\",\n" +
            "      \"font_class\": \"tm-05-2\",\n" +
            "      \"unicode\": \"e6d0\",\n" +
            "      \"unicode_decimal\": 59088\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471894\",\n" +
            "      \"name\": \"tm-06-2\",\n" +
            "      \"font_class\": \"tm-06-2\",\n" +
            "      \"unicode\": \"e6d1\",\n" +
            "      \"unicode_decimal\": 59089\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471895\",\n" +
            "      \"name\": \"tm-07-2\",\n" +
            "      \"font_class\": \"tm-07-2\",\n" +
            "      \"unicode\": \"e6d2\",\n" +
            "      \"unicode_decimal\": 59090\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471898\",\n" +
            "      \"name\": \"tm-08-2\",\n" +
            "      \"font_class\": \"tm-08-2\",\n" +
            "      \"unicode\": \"e6d3\",\n" +
            "      \"unicode_decimal\": 59091\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471901\",\n" +
            "      \"name\": \"tm-09-2\",\n" +
            "      \"font_class\": \"tm-09-2\",\n" +
            "      \"unicode\": \"e6d4\",\n" +
            "      \"unicode_decimal\": 59092\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471902\",\n" +
            "      \"name\": \"tm-10-2\",\n" +
            "      \"font_class\": \"tm-10-2\",\n" +
            "      \"unicode\": \"e6d5\",\n" +
            "      \"unicode_decimal\": 59093\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471903\",\n" +
            "      \"name\": \"tm-11-2\",\n" +
            "      \"font_class\": \"tm-11-2\",\n" +
            "      \"unicode\": \"e6d6\",\n" +
            "      \"unicode_decimal\": 59094\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471904\",\n" +
            "      \"name\": \"tm-12-2\",\n" +
            "      \"font_class\": \"tm-12-2\",\n" +
            "      \"unicode\": \"e6d7\",\n" +
            "      \"unicode_decimal\": 59095\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471905\",\n" +
            "      \"name\": \"tm-13-2\",\n" +
            "      \"font_class\": \"tm-13-2\",\n" +
            "      \"unicode\": \"e6d8\",\n" +
            "      \"unicode_decimal\": 59096\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471906\",\n" +
            "      \"name\": \"tm-14-2\",\n" +
            "      \"font_class\": \"tm-14-2\",\n" +
            "      \"unicode\": \"e6d9\",\n" +
            "      \"unicode_decimal\": 59097\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471907\",\n" +
            "      \"name\": \"tm-15-2\",\n" +
            "      \"font_class\": \"tm-15-2\",\n" +
            "      \"unicode\": \"e6da\",\n" +
            "      \"unicode_decimal\": 59098\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471908\",\n" +
            "      \"name\": \"tm-16-2\",\n" +
            "      \"font_class\": \"tm-16-2\",\n" +
            "      \"unicode\": \"e6db\",\n" +
            "      \"unicode_decimal\": 59099\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471909\",\n" +
            "      \"name\": \"tm-17-2\",\n" +
            "      \"font_class\": \"tm-17-2\",\n" +
            "      \"unicode\": \"e6dc\",\n" +
            "      \"unicode_decimal\": 59100\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471911\",\n" +
            "      \"name\": \"tm-18-2\",\n" +
            "      \"font_class\": \"tm-18-2\",\n" +
            "      \"unicode\": \"e6dd\",\n" +
            "      \"unicode_decimal\": 59101\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471912\",\n" +
            "      \"name\": \"tm-19-2\",\n" +
            "      \"font_class\": \"tm-19-2\",\n" +
            "      \"unicode\": \"e6de\",\n" +
            "      \"unicode_decimal\": 59102\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471913\",\n" +
            "      \"name\": \"tm-20-2\",\n" +
            "      \"font_class\": \"tm-20-2\",\n" +
            "      \"unicode\": \"e6df\",\n" +
            "      \"unicode_decimal\": 59103\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471922\",\n" +
            "      \"name\": \"tm-21-2\",\n" +
            "      \"font_class\": \"tm-21-2\",\n" +
            "      \"unicode\": \"e6e0\",\n" +
            "      \"unicode_decimal\": 59104\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471927\",\n" +
            "      \"name\": \"tm-22-2\",\n" +
            "      \"font_class\": \"tm-22-2\",\n" +
            "      \"unicode\": \"e6e1\",\n" +
            "      \"unicode_decimal\": 59105\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471929\",\n" +
            "      \"name\": \"tm-23-2\",\n" +
            "      \"font_class\": \"tm-23-2\",\n" +
            "      \"unicode\": \"e6e2\",\n" +
            "      \"unicode_decimal\": 59106\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471930\",\n" +
            "      \"name\": \"tm-24-2\",\n" +
            "      \"font_class\": \"tm-24-2\",\n" +
            "      \"unicode\": \"e6e3\",\n" +
            "      \"unicode_decimal\": 59107\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471932\",\n" +
            "      \"name\": \"tm-25-2\",\n" +
            "      \"font_class\": \"tm-25-2\",\n" +
            "      \"unicode\": \"e6e4\",\n" +
            "      \"unicode_decimal\": 59108\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471933\",\n" +
            "      \"name\": \"tm-26-2\",\n" +
            "      \"font_class\": \"tm-26-2\",\n" +
            "      \"unicode\": \"e6e5\",\n" +
            "      \"unicode_decimal\": 59109\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471934\",\n" +
            "      \"name\": \"tm-27-2\",\n" +
            "      \"font_class\": \"tm-27-2\",\n" +
            "      \"unicode\": \"e6e6\",\n" +
            "      \"unicode_decimal\": 59110\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471935\",\n" +
            "      \"name\": \"tm-28-2\",\n" +
            "      \"font_class\": \"tm-28-2\",\n" +
            "      \"unicode\": \"e6e7\",\n" +
            "      \"unicode_decimal\": 59111\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471940\",\n" +
            "      \"name\": \"tm-29-2\",\n" +
            "      \"font_class\": \"tm-29-2\",\n" +
            "      \"unicode\": \"e6e8\",\n" +
            "      \"unicode_decimal\": 59112\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471941\",\n" +
            "      \"name\": \"tm-30-2\",\n" +
            "      \"font_class\": \"tm-30-2\",\n" +
            "      \"unicode\": \"e6e9\",\n" +
            "      \"unicode_decimal\": 59113\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471945\",\n" +
            "      \"name\": \"tm-31-2\",\n" +
            "      \"font_class\": \"tm-31-2\",\n" +
            "      \"unicode\": \"e6ea\",\n" +
            "      \"unicode_decimal\": 59114\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471946\",\n" +
            "      \"name\": \"tm-32-2\",\n" +
            "      \"font_class\": \"tm-32-2\",\n" +
            "      \"unicode\": \"e6eb\",\n" +
            "      \"unicode_decimal\": 59115\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471947\",\n" +
            "      \"name\": \"tm-33-2\",\n" +
            "      \"font_class\": \"tm-33-2\",\n" +
            "      \"unicode\": \"e6ec\",\n" +
            "      \"unicode_decimal\": 59116\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471949\",\n" +
            "      \"name\": \"tm-34-2\",\n" +
            "      \"font_class\": \"tm-34-2\",\n" +
            "      \"unicode\": \"e6ed\",\n" +
            "      \"unicode_decimal\": 59117\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471951\",\n" +
            "      \"name\": \"tm-35-2\",\n" +
            "      \"font_class\": \"tm-35-2\",\n" +
            "      \"unicode\": \"e6ee\",\n" +
            "      \"unicode_decimal\": 59118\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471953\",\n" +
            "      \"name\": \"tm-36-2\",\n" +
            "      \"font_class\": \"tm-36-2\",\n" +
            "      \"unicode\": \"e6ef\",\n" +
            "      \"unicode_decimal\": 59119\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471955\",\n" +
            "      \"name\": \"tm-37-2\",\n" +
            "      \"font_class\": \"tm-37-2\",\n" +
            "      \"unicode\": \"e6f0\",\n" +
            "      \"unicode_decimal\": 59120\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471957\",\n" +
            "      \"name\": \"tm-38-2\",\n" +
            "      \"font_class\": \"tm-38-2\",\n" +
            "      \"unicode\": \"e6f1\",\n" +
            "      \"unicode_decimal\": 59121\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471958\",\n" +
            "      \"name\": \"tm-39-2\",\n" +
            "      \"font_class\": \"tm-39-2\",\n" +
            "      \"unicode\": \"e6f2\",\n" +
            "      \"unicode_decimal\": 59122\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471960\",\n" +
            "      \"name\": \"tm-40-2\",\n" +
            "      \"font_class\": \"tm-40-2\",\n" +
            "      \"unicode\": \"e6f3\",\n" +
            "      \"unicode_decimal\": 59123\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471961\",\n" +
            "      \"name\": \"tm-41-2\",\n" +
            "      \"font_class\": \"tm-41-2\",\n" +
            "      \"unicode\": \"e6f4\",\n" +
            "      \"unicode_decimal\": 59124\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471963\",\n" +
            "      \"name\": \"tm-42-2\",\n" +
            "      \"font_class\": \"tm-42-2\",\n" +
            "      \"unicode\": \"e6f5\",\n" +
            "      \"unicode_decimal\": 59125\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471964\",\n" +
            "      \"name\": \"tm-43-2\",\n" +
            "      \"font_class\": \"tm-43-2\",\n" +
            "      \"unicode\": \"e6f6\",\n" +
            "      \"unicode_decimal\": 59126\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471965\",\n" +
            "      \"name\": \"tm-44-2\",\n" +
            "      \"font_class\": \"tm-44-2\",\n" +
            "      \"unicode\": \"e6f7\",\n" +
            "      \"unicode_decimal\": 59127\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"14471966\",\n" +
            "      \"name\": \"tm-45-2\",\n" +
            "      \"font_class\": \"tm-45-2\",\n" +
            "      \"unicode\": \"e6f8\",\n" +
            "      \"unicode_decimal\": 59128\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13837680\",\n" +
            "      \"name\": \"logistics\",\n" +
            "      \"font_class\": \"logistics\",\n" +
            "      \"unicode\": \"e64a\",\n" +
            "      \"unicode_decimal\": 58954\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13837687\",\n" +
            "      \"name\": \"location\",\n" +
            "      \"font_class\": \"location\",\n" +
            "      \"unicode\": \"e64b\",\n" +
            "      \"unicode_decimal\": 58955\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13837688\",\n" +
            "      \"name\": \"service\",\n" +
            "      \"font_class\": \"service\",\n" +
            "      \"unicode\": \"e64c\",\n" +
            "      \"unicode_decimal\": 58956\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13825173\",\n" +
            "      \"name\": \"complete\",\n" +
            "      \"font_class\": \"complete\",\n" +
            "      \"unicode\": \"e646\",\n" +
            "      \"unicode_decimal\": 58950\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13825174\",\n" +
            "      \"name\": \"obligation\",\n" +
            "      \"font_class\": \"obligation\",\n" +
            "      \"unicode\": \"e647\",\n" +
            "      \"unicode_decimal\": 58951\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13825175\",\n" +
            "      \"name\": \"delivery\",\n" +
            "      \"font_class\": \"delivery\",\n" +
            "      \"unicode\": \"e648\",\n" +
            "      \"unicode_decimal\": 58952\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13825180\",\n" +
            "      \"name\": \"cancel\",\n" +
            "      \"font_class\": \"cancel\",\n" +
            "      \"unicode\": \"e649\",\n" +
            "      \"unicode_decimal\": 58953\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13701911\",\n" +
            "      \"name\": \"ensure\",\n" +
            "      \"font_class\": \"ensure\",\n" +
            "      \"unicode\": \"e644\",\n" +
            "      \"unicode_decimal\": 58948\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13701912\",\n" +
            "      \"name\": \"close\",\n" +
            "      \"font_class\": \"close\",\n" +
            "      \"unicode\": \"e645\",\n" +
            "      \"unicode_decimal\": 58949\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13641494\",\n" +
            "      \"name\": \"edit\",\n" +
            "      \"font_class\": \"edit\",\n" +
            "      \"unicode\": \"e639\",\n" +
            "      \"unicode_decimal\": 58937\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13598275\",\n" +
            "      \"name\": \"tool\",\n" +
            "      \"font_class\": \"gongjuicon\",\n" +
            "      \"unicode\": \"e631\",\n" +
            "      \"unicode_decimal\": 58929\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13595418\",\n" +
            "      \"name\": \"register\",\n" +
            "      \"font_class\": \"_shangbiaozhuceguanli\",\n" +
            "      \"unicode\": \"e630\",\n" +
            "      \"unicode_decimal\": 58928\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13570558\",\n" +
            "      \"name\": \"commercial\",\n" +
            "      \"font_class\": \"fapiao\",\n" +
            "      \"unicode\": \"e62f\",\n" +
            "      \"unicode_decimal\": 58927\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13570546\",\n" +
            "      \"name\": \"privacy\",\n" +
            "      \"font_class\": \"yinsi\",\n" +
            "      \"unicode\": \"e62e\",\n" +
            "      \"unicode_decimal\": 58926\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13570519\",\n" +
            "      \"name\": \"safeguard\",\n" +
            "      \"font_class\": \"baozhang\",\n" +
            "      \"unicode\": \"e62d\",\n" +
            "      \"unicode_decimal\": 58925\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13570487\",\n" +
            "      \"name\": \"serve\",\n" +
            "      \"font_class\": \"zhuanjiafuwu\",\n" +
            "      \"unicode\": \"e62c\",\n" +
            "      \"unicode_decimal\": 58924\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13570484\",\n" +
            "      \"name\": \"authority\",\n" +
            "      \"font_class\": \"quanweijigou\",\n" +
            "      \"unicode\": \"e621\",\n" +
            "      \"unicode_decimal\": 58913\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13542326\",\n" +
            "      \"name\": \"search\",\n" +
            "      \"font_class\": \"search\",\n" +
            "      \"unicode\": \"e635\",\n" +
            "      \"unicode_decimal\": 58933\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13539704\",\n" +
            "      \"name\": \"delete\",\n" +
            "      \"font_class\": \"delete\",\n" +
            "      \"unicode\": \"e634\",\n" +
            "      \"unicode_decimal\": 58932\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13538730\",\n" +
            "      \"name\": \"sort\",\n" +
            "      \"font_class\": \"sort\",\n" +
            "      \"unicode\": \"e633\",\n" +
            "      \"unicode_decimal\": 58931\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13537662\",\n" +
            "      \"name\": \"enter\",\n" +
            "      \"font_class\": \"enter\",\n" +
            "      \"unicode\": \"e632\",\n" +
            "      \"unicode_decimal\": 58930\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13492121\",\n" +
            "      \"name\": \"not log in\",\n" +
            "      \"font_class\": \"notlogin\",\n" +
            "      \"unicode\": \"e62b\",\n" +
            "      \"unicode_decimal\": 58923\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13492087\",\n" +
            "      \"name\": \"enjoy\",\n" +
            "      \"font_class\": \"enjoy\",\n" +
            "      \"unicode\": \"e62a\",\n" +
            "      \"unicode_decimal\": 58922\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13487732\",\n" +
            "      \"name\": \"QR code\",\n" +
            "      \"font_class\": \"QRcode\",\n" +
            "      \"unicode\": \"e629\",\n" +
            "      \"unicode_decimal\": 58921\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13486492\",\n" +
            "      \"name\": \"Qbox\",\n" +
            "      \"font_class\": \"Qbox\",\n" +
            "      \"unicode\": \"e622\",\n" +
            "      \"unicode_decimal\": 58914\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13486564\",\n" +
            "      \"name\": \"course\",\n" +
            "      \"font_class\": \"course\",\n" +
            "      \"unicode\": \"e623\",\n" +
            "      \"unicode_decimal\": 58915\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13486566\",\n" +
            "      \"name\": \"circle\",\n" +
            "      \"font_class\": \"circle\",\n" +
            "      \"unicode\": \"e624\",\n" +
            "      \"unicode_decimal\": 58916\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13486575\",\n" +
            "      \"name\": \"recently\",\n" +
            "      \"font_class\": \"recently\",\n" +
            "      \"unicode\": \"e625\",\n" +
            "      \"unicode_decimal\": 58917\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13486576\",\n" +
            "      \"name\": \"order\",\n" +
            "      \"font_class\": \"order\",\n" +
            "      \"unicode\": \"e626\",\n" +
            "      \"unicode_decimal\": 58918\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13486586\",\n" +
            "      \"name\": \"subscibe\",\n" +
            "      \"font_class\": \"subscibe\",\n" +
            "      \"unicode\": \"e627\",\n" +
            "      \"unicode_decimal\": 58919\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13486594\",\n" +
            "      \"name\": \"accountbook\",\n" +
            "      \"font_class\": \"accountbook\",\n" +
            "      \"unicode\": \"e628\",\n" +
            "      \"unicode_decimal\": 58920\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13483513\",\n" +
            "      \"name\": \"member\",\n" +
            "      \"font_class\": \"member\",\n" +
            "      \"unicode\": \"e620\",\n" +
            "      \"unicode_decimal\": 58912\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13422703\",\n" +
            "      \"name\": \"Selection\",\n" +
            "      \"font_class\": \"dagou\",\n" +
            "      \"unicode\": \"e61f\",\n" +
            "      \"unicode_decimal\": 58911\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13422694\",\n" +
            "      \"name\": \"search\",\n" +
            "      \"font_class\": \"sousuo\",\n" +
            "      \"unicode\": \"e61e\",\n" +
            "      \"unicode_decimal\": 58910\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13420878\",\n" +
            "      \"name\": \"leftback\",\n" +
            "      \"font_class\": \"leftback\",\n" +
            "      \"unicode\": \"e61c\",\n" +
            "      \"unicode_decimal\": 58908\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13420879\",\n" +
            "      \"name\": \"rightback\",\n" +
            "      \"font_class\": \"rightback\",\n" +
            "      \"unicode\": \"e61d\",\n" +
            "      \"unicode_decimal\": 58909\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13420870\",\n" +
            "      \"name\": \"topback\",\n" +
            "      \"font_class\": \"topback\",\n" +
            "      \"unicode\": \"e61b\",\n" +
            "      \"unicode_decimal\": 58907\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13420567\",\n" +
            "      \"name\": \"upload\",\n" +
            "      \"font_class\": \"shangchuan1\",\n" +
            "      \"unicode\": \"e61a\",\n" +
            "      \"unicode_decimal\": 58906\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13420530\",\n" +
            "      \"name\": \"Album\",\n" +
            "      \"font_class\": \"xiangce\",\n" +
            "      \"unicode\": \"e619\",\n" +
            "      \"unicode_decimal\": 58905\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13420489\",\n" +
            "      \"name\": \"add\",\n" +
            "      \"font_class\": \"shangchuan\",\n" +
            "      \"unicode\": \"e617\",\n" +
            "      \"unicode_decimal\": 58903\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13420472\",\n" +
            "      \"name\": \"Photograph\",\n" +
            "      \"font_class\": \"paizhao\",\n" +
            "      \"unicode\": \"e616\",\n" +
            "      \"unicode_decimal\": 58902\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13415395\",\n" +
            "      \"name\": \"Cloud notarization-input\",\n" +
            "      \"font_class\": \"shuru\",\n" +
            "      \"unicode\": \"e610\",\n" +
            "      \"unicode_decimal\": 58896\n" +
            "    },\n" +
            "    {\n" +
            "      \"icon_id\": \"13415379\",\n" +
            "      \"name\": \"more\",\n" +
            "      \"font_class\": \"more\",\n" +
            "      \"unicode\": \"e614\",\n" +
            "      \"unicode_decimal\": 58900\n" +
            "    }\n" +
            "  ]\n" +
            "}\n";
}
