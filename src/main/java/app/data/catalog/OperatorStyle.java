/*
 * Colour and logo resource ids per operator brand, reached through Operator.style. A few entries
 * give raw numeric ids instead of R constants.
 */
package app.data.catalog;

import com.talnodex.yemenphonebook.R;

public enum OperatorStyle {
    YOU         ( R.color.you_red,R.drawable.you) ,
    SABAFON     ( R.color.sabaphone_yellow  ,R.drawable.ic_sabafon)     ,
    YEMENMOBILE ( R.color.yemenmobile_green ,R.drawable.ic_yemenmobile) ,
    Y_YEMEN     ( R.color.ary_orange ,2131231243)            ,
    Y_ADAN      ( R.color.black     ,2131231242)     ,
    ADAN_NET    ( R.color.feature_blue         ,R.drawable.ic_adennet)      ,
    HATAFI      ( 2131099682   , R.drawable.ic_hatafi)      ,
    YEMEN4G     ( R.color.yemen4g_repo,R.drawable.ic_yemen4g)       ,

    STC_KSA     ( R.color.ary_orange      , R.drawable.ic_stc)       ,
    MOBALIY_KSA   ( R.color.sabaphone_yellow      , R.drawable.ic_mobily),
    ZAIN_KSA    ( R.color.weather_night      , R.drawable.ic_zain),
    /**
     * Android never assigns 0 to a resource, so NullStyle marks an operator with no colour and no
     * logo.
     */
    NullStyle   ( 0             , 0);



    public final int logoRes,colorRes;

    /**
     * Arguments come colour first, then logo, the reverse of the field declaration order, so the
     * order matters when adding entries.
     */
    private OperatorStyle(int colorRes, int logoRes) {
        this.colorRes = colorRes;
        this.logoRes = logoRes;
    }






}
