/*
 * Prints one label per LogisticsListBean on the printer returned by
 * App.mInstance.getSelectPrinter(), through the printer SDK's CanvasApi. Each public method first
 * sizes a 420-wide canvas, subtracting one 30-pixel row for each optional field that is empty. It
 * then draws getId() as a QR code at the left edge and stacks text rows at x = 170, advancing y by
 * OFFSET after each drawn row. Rendering follows initCanvas, and printing sends one copy of the
 * current canvas. The SdkException handler sits outside each loop, so one failure stops the
 * remaining records.
 */
package com.ellafen.midelor.utils;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.ellafen.midelor.App;
import com.ellafen.midelor.bean.LogisticsListBean;
import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.api.CanvasApi;
import com.sunmi.printerx.api.PrintResult;
import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.enums.Rotate;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

import java.util.List;

public class PrintUtil2 {

    //二维码
    public static final int QR_WIDTH = 160;
    /**
     * Height of the QR code box; printLabelWlzc also uses 10 + QR_HEIGHT as its smallest canvas
     * height.
     */
    public static final int QR_HEIGHT = 140;
    /**
     * The text column starts 10 pixels right of the 160-pixel-wide QR code, so text rows do not
     * overlap it.
     */
    public static final int TEXT_X = 170;
    public static final int TEXT_SIZE = 22;
    public static final int Y_OFFSET = 360;
    /**
     * Subtracted from every computed canvas height before initCanvas.
     */
    public static final int ALL_MINUS_HEIGHT = 40;
    /**
     * Vertical pitch between text rows, and also the amount removed from the canvas height for
     * each optional row left out.
     */
    public static final int OFFSET = 30;

    /**
     * Only the first element of type is read. "true" adds a getCustom3 row at the top when that
     * value is non-empty. "ckdy" prints getCurrentMaterialWeight in the weight row instead of
     * getMaterialWeight. Any other value, or no argument, gives the plain layout.
     */
    public static void printLabel(Context context, List<LogisticsListBean> data, String... type) {
        try{
            for(LogisticsListBean msg: data){ // 循环打印
                CanvasApi mCanvasApi = App.mInstance.getSelectPrinter().canvasApi();
                int startY = 10;
                // Starts at 390 and drops 30 for each of getChukuType, getRukuType and getZjHg
                // that is empty; with all three empty, 390 - 90 - 40 gives a 260-pixel canvas.
                int canvasHeight = 390; //画布总高度
                if(TextUtils.isEmpty(msg.getChukuType())){//出库类型
                    canvasHeight-=OFFSET;
                }
                if(TextUtils.isEmpty(msg.getRukuType())){//入库类型
                    canvasHeight-=OFFSET;
                }
                if(TextUtils.isEmpty(msg.getZjHg())){//是否合格
                    canvasHeight-=OFFSET;
                }


                // Only those three fields change the height; the custom, time and current-weight
                // rows are placed by startY alone.
                mCanvasApi.initCanvas(BaseStyle.getStyle().setWidth(420).setHeight(canvasHeight-ALL_MINUS_HEIGHT));

                // The QR code encodes getId() and starts at the same y (10) as the first text row,
                // to its left.
                mCanvasApi.renderQrCode(msg.getId(), QrStyle.getStyle().setDot(3).setPosX(0).setPosY(startY).setWidth(QR_WIDTH).setHeight(QR_HEIGHT).setAlign(Align.LEFT));

                // type[0] is read only after the null and length checks, so calling with no type
                // argument, which gives an empty array, is allowed.
                if(!TextUtils.isEmpty(msg.getCustom3()) && type!=null && type.length>0 && type[0].equals("true")){

                    mCanvasApi.renderText("\u5ba2\u6237 " + msg.getCustom3(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    startY += OFFSET;
                }
                // Name and code rows are always drawn, and a null getter value is concatenated as
                // the text "null"; with no custom row they fall at y = 10 and 40.
                mCanvasApi.renderText("\u540d\u79f0 " + msg.getMaterialName(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                startY+=OFFSET;
                mCanvasApi.renderText("\u7f16\u53f7 " + msg.getMaterialCode(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                startY+=OFFSET;

                // An empty value is kept as is. Otherwise it is parsed as a double and reformatted
                // by StrMatch.format, and non-numeric text throws NumberFormatException, which the
                // SdkException handler does not catch.
                String weight = msg.getMaterialWeight();
                if(!TextUtils.isEmpty(msg.getMaterialWeight()))
                    weight = StrMatch.format(Double.parseDouble(msg.getMaterialWeight()));

                // In ckdy mode the printed value is getCurrentMaterialWeight() turned into text
                // with toString() and formatted by the same parse-and-format rule.
                if(type!=null && type.length>0 && type[0].equals("ckdy")){
                    String currentWeight = msg.getCurrentMaterialWeight().toString();
                    if(!TextUtils.isEmpty(msg.getCurrentMaterialWeight().toString()))
                        currentWeight = StrMatch.format(Double.parseDouble(msg.getCurrentMaterialWeight().toString()));
                    mCanvasApi.renderText("\u91cd\u91cf " + currentWeight + " kg", TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                } else {
                    mCanvasApi.renderText("\u91cd\u91cf " + weight + " kg", TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                }
                // The weight row always takes a slot, whichever branch drew it.
                startY+=OFFSET;

                String createTime = msg.getCreateTime();
                // At most one time row is drawn: the transfer creation time wins, and
                // getCreateTime is used only when that is empty.
                if(!TextUtils.isEmpty(msg.getTransfercreateTime())){
                    mCanvasApi.renderText("\u521b\u5efa\u65f6\u95f4 " + msg.getTransfercreateTime(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    startY+=OFFSET;
                    Log.d("printLabel", "printLabel: " + msg.getTransfercreateTime());
                }else{
                    if(!TextUtils.isEmpty(createTime)){ //创建时间
                        mCanvasApi.renderText("\u521b\u5efa\u65f6\u95f4 " + createTime, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                        startY+=OFFSET;
                    }
                }

                // Unlike the material weight, this value is printed as given, with no numeric
                // formatting.
                String currentWeight = msg.getCurrentWeight(); //当前重量
                if(!TextUtils.isEmpty(currentWeight)){
                    mCanvasApi.renderText("\u5f53\u524d\u91cd\u91cf " + currentWeight + " kg", TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    startY+=OFFSET;
                }

                // The remaining optional rows each take a slot only when present. With every row
                // present and no custom row, they fall at y = 160, 190 and 220.
                String zjHg = msg.getZjHg();
                if(!TextUtils.isEmpty(zjHg)){ //质检是否合格
                    mCanvasApi.renderText("\u662f\u5426\u5408\u683c " + zjHg, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    startY+=OFFSET;
                }

                String rktype = msg.getRukuType();
                if(!TextUtils.isEmpty(rktype)){ //入库类型
                    mCanvasApi.renderText("\u5165\u5e93\u7c7b\u578b " + rktype, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    startY+=OFFSET;
                }

                String chukutype = msg.getChukuType();
                if(!TextUtils.isEmpty(chukutype)){ //出库类型
                    mCanvasApi.renderText("\u51fa\u5e93\u7c7b\u578b " + chukutype, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setTextSize(TEXT_SIZE));
                }

                // 打印
                mCanvasApi.printCanvas(1, new PrintResult() {
                    // The callback ignores resultCode and message, so no print outcome reaches the
                    // caller.
                    @Override
                    public void onResult(int resultCode, String message) throws RemoteException {
                    }
                });
            }
        }catch (SdkException e){
            // The first SdkException skips all later records in the list.
            e.printStackTrace();
        }
    }


    /**
     * Name and code rows are fixed at y = 10 and 40. The optional time, getCurrentWeight and
     * getGoGongXu rows follow from y = 70.
     */
    public static void printLabelWlzc(Context context, List<LogisticsListBean> data) {
            try {
                for(LogisticsListBean msg : data){
                    // Each empty optional field removes one 30 px row, down to the QR code's bottom
                    // at 10 + 140 = 150 (all four empty would give 300 - 120 - 40 = 140).
                    int emptyRowsHeight = 0;
                    if(TextUtils.isEmpty(msg.getTransfercreateTime()))
                        emptyRowsHeight+=OFFSET;
                    if(TextUtils.isEmpty(msg.getCurrentWeight()))
                        emptyRowsHeight+=OFFSET;
                    if(TextUtils.isEmpty(msg.getGoGongXu()))
                        emptyRowsHeight+=OFFSET;
                    if(TextUtils.isEmpty(msg.getMaterialDensity()))
                        emptyRowsHeight+=OFFSET;
                    CanvasApi mCanvasApi =  App.mInstance.getSelectPrinter().canvasApi();
                    mCanvasApi.initCanvas(BaseStyle.getStyle().setWidth(420).setHeight(Math.max(300-emptyRowsHeight-ALL_MINUS_HEIGHT, 10+QR_HEIGHT)));
                    // Unlike printLabel, the QR code's y is fixed at 10 rather than taken from a
                    // running startY.
                    mCanvasApi.renderQrCode(msg.getId(), QrStyle.getStyle().setDot(3).setPosX(0).setPosY(10).setWidth(QR_WIDTH).setHeight(QR_HEIGHT).setAlign(Align.LEFT));

                    mCanvasApi.renderText("\u540d\u79f0 " + msg.getMaterialName(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(10).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    mCanvasApi.renderText("\u7f16\u53f7 " + msg.getMaterialCode(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(40).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    String weight = msg.getMaterialWeight();
                    if(!TextUtils.isEmpty(msg.getMaterialWeight()))
                        weight = StrMatch.format(Double.parseDouble(msg.getMaterialWeight()));
                    int startY = 70;
                    String createTime = msg.getCreateTime();
                    // Uses the same time-row rule as printLabel: the transfer creation time is
                    // preferred, and getCreateTime is the fallback.
                    if(!TextUtils.isEmpty(msg.getTransfercreateTime())){
                        mCanvasApi.renderText("\u521b\u5efa\u65f6\u95f4 " + msg.getTransfercreateTime(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                        startY+=OFFSET;
                        Log.d("printLabel", "printLabel: " + msg.getTransfercreateTime());
                    }else{
                        if(!TextUtils.isEmpty(createTime)){
                            mCanvasApi.renderText("\u521b\u5efa\u65f6\u95f4 " + createTime, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                            startY+=OFFSET;
                        }
                    }
                    // Printed unformatted; it lands at y = 100 when a time row was drawn,
                    // otherwise at 70.
                    String currentWeight = msg.getCurrentWeight();
                    if(!TextUtils.isEmpty(currentWeight)){
                        mCanvasApi.renderText("\u5f53\u524d\u91cd\u91cf " + currentWeight + " kg", TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                        startY+=OFFSET;
                    }

                    String materialDensity = msg.getMaterialDensity(); //密度
                    String goGongXu = msg.getGoGongXu(); //前往工序
                    // The getGoGongXu row is drawn at the next free y only when that value is
                    // non-empty, and it is the last row, so startY is not advanced.
                    if(!TextUtils.isEmpty(goGongXu)){
                        if(TextUtils.isEmpty(materialDensity)){ //密度为空
                            mCanvasApi.renderText("\u524d\u5f80\u5de5\u5e8f " + goGongXu, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                        } else {
                            mCanvasApi.renderText("\u524d\u5f80\u5de5\u5e8f " + goGongXu, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                        }
                    }
                    // 打印
                    mCanvasApi.printCanvas(1, new PrintResult() {
                        @Override
                        public void onResult(int resultCode, String message) throws RemoteException {
                        }
                    });
                }
            } catch (SdkException e) {
                // As in printLabel, one SdkException ends the loop for all remaining records.
                e.printStackTrace();
            }
    }

    /**
     * Rows start at y = 0 beside the QR code. Whether the label is printed depends on getGongwei
     * and getCurrentGongXu, which are checked at the end of each pass.
     */
    public static void printLabelLiuZhuan(Context context, List<LogisticsListBean> data){
        try {
            for(LogisticsListBean msg : data){
                CanvasApi mCanvasApi =  App.mInstance.getSelectPrinter().canvasApi();
                int startY = 0;
                // Starts at 410 and loses 30 for each of seven optional fields that is empty; with
                // all seven empty the canvas is 410 - 210 - 40 = 160 pixels high.
                int canvasHeight = 410;
                if(TextUtils.isEmpty(msg.getTransfercreateTime()))
                    canvasHeight-=OFFSET;
                if(TextUtils.isEmpty(msg.getPosition())) //位置
                    canvasHeight-=OFFSET;
                if(TextUtils.isEmpty(msg.getCengshu())) //层数
                    canvasHeight-=OFFSET;
                if(TextUtils.isEmpty(msg.getLnPostion())) //炉内位置
                    canvasHeight-=OFFSET;
                if(TextUtils.isEmpty(msg.getQiaotao())) //嵌套
                    canvasHeight-=OFFSET;
                if(TextUtils.isEmpty(msg.getGongwei())) //工位
                    canvasHeight-=OFFSET;
                if(TextUtils.isEmpty(msg.getInfo())) //质检
                    canvasHeight-=OFFSET;

                mCanvasApi.initCanvas(BaseStyle.getStyle().setWidth(420).setHeight(canvasHeight-ALL_MINUS_HEIGHT));
                // The QR code and the name row share y = 0 and the code row sits at 30; startY
                // then jumps by 60 to the first optional row.
                mCanvasApi.renderQrCode(msg.getId(), QrStyle.getStyle().setDot(3).setPosX(0).setPosY(startY).setWidth(QR_WIDTH).setHeight(QR_HEIGHT).setAlign(Align.LEFT));

                mCanvasApi.renderText("\u540d\u79f0 " + msg.getMaterialName(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                mCanvasApi.renderText("\u7f16\u53f7 " + msg.getMaterialCode(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY+30).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                String weight = msg.getMaterialWeight();
                if(!TextUtils.isEmpty(msg.getMaterialWeight()))
                    weight = StrMatch.format(Double.parseDouble(msg.getMaterialWeight()));
                startY += 60;
                String createTime = msg.getCreateTime();
                if(!TextUtils.isEmpty(msg.getTransfercreateTime())){
                    mCanvasApi.renderText("\u521b\u5efa\u65f6\u95f4 " + msg.getTransfercreateTime(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    startY+=OFFSET;
                    Log.d("printLabel", "printLabel: " + msg.getTransfercreateTime());
                }else{
                    if(!TextUtils.isEmpty(createTime)){
                        mCanvasApi.renderText("\u521b\u5efa\u65f6\u95f4 " + createTime, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                        startY+=OFFSET;
                    }
                }
                // The getPosition, getCengshu, getLnPostion and getQiaotao rows each take a
                // 30-pixel slot only when non-empty, in that order.
                String position = msg.getPosition(); //位置
                if(!TextUtils.isEmpty(position)){
                    mCanvasApi.renderText("\u4f4d\u7f6e " + position, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    startY+=OFFSET;
                }
                String cengshu = msg.getCengshu();
                if(!TextUtils.isEmpty(cengshu)){
                    mCanvasApi.renderText("\u5c42\u6570 " + cengshu, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    startY+=OFFSET;
                }
                String lnPosition = msg.getLnPostion();
                if(!TextUtils.isEmpty(lnPosition)){
                    mCanvasApi.renderText("\u7089\u5185\u4f4d\u7f6e " + lnPosition, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    startY+=OFFSET;
                }
                String qiaotao = msg.getQiaotao();
                if(!TextUtils.isEmpty(qiaotao)){
                    mCanvasApi.renderText("\u5d4c\u5957 " + qiaotao, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    startY+=OFFSET;
                }
                String gongwei = msg.getGongwei();
                // A non-empty getGongwei value ends the label: its row is drawn, the canvas is
                // printed, and continue skips the else branch, so getInfo is not drawn on this
                // path.
                if(!TextUtils.isEmpty(gongwei)){ //工位
                    mCanvasApi.renderText("\u5de5\u4f4d " + gongwei, TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                    printMethod(mCanvasApi);
                    continue;
                } else {

                    String currentGX = msg.getCurrentGongXu();
                    // 无工位时仅在有当前工序时打印，无嵌套时附加质检结果
                    if(!TextUtils.isEmpty(currentGX)){
                        // The getInfo row uses the current startY with no step after it, because
                        // printing follows at once.
                        if(TextUtils.isEmpty(qiaotao) && !TextUtils.isEmpty(msg.getInfo())){
                            mCanvasApi.renderText("\u8d28\u68c0\u7ed3\u679c " + msg.getInfo(), TextStyle.getStyle().setPosX(TEXT_X).setPosY(startY).setRotate(Rotate.ROTATE_0).setTextSize(TEXT_SIZE));
                        }
                        printMethod(mCanvasApi);
                    }
                }
            }
        } catch (SdkException e) {
            // An SdkException thrown inside printMethod also lands here and ends the loop.
            e.printStackTrace();
        }
    }

    /**
     * Sends one copy of the current canvas and ignores the callback result. SdkException is
     * declared rather than caught, so the caller's handler stops that caller's loop.
     */
    private static void printMethod(CanvasApi mCanvasApi) throws SdkException {
        mCanvasApi.printCanvas(1, new PrintResult() {
            @Override
            public void onResult(int resultCode, String message) throws RemoteException {
            }
        });
    }
}
