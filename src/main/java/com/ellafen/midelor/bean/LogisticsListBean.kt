/*
 * Carries one record of material, batch, weight, process and storage-location fields, and
 * implements Parcelable by hand so it can be written into a Parcel. writeToParcel writes every
 * constructor property in declaration order. CREATOR.createFromParcel reads them back in that same
 * order, so the two sequences must stay aligned. Strings are written directly, while the boolean
 * and the nullable Double go through an int marker.
 */
package com.ellafen.midelor.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter is parcelled, so adding, removing or reordering one needs the same
 * change in both writeToParcel and createFromParcel.
 */
class LogisticsListBean(

    var id: String?,//主键
    var transferRecordsId: String?,//中间表id
    var batchNum: String?,//批次号
    var serialNum: String?,//流水号
    var materialCode: String?,//物料代码
    var materialName: String?,//物料名称
    var materialWeight: String?,//物料重量
    var isCheck: Boolean,//是否选中
    var createTime: String?,//创建时间
    var currentWeight: String?,//当前重量

    //复质判定
    var zjHg: String?,
    var rukuType: String?,//入库类型
    var materialDensity: String?,//材料密度
    var goGongXu: String?,//去向工序
    var currentGongXu: String?,//当前工序
    var position: String?, //库位
    //入库
    var cengshu: String?,//层数
    var lnPostion: String?, //垄内位置
    //出库
    var qiaotao: String?,//是否套上小标签
    var chukuType: String?,//  类别
    var xiadaoGongxu: String?,//下道工序
    var gongwei: String?,//工位
    var printHeight: Int,             //打印第几层
    var transfercreateTime: String?,
    var custom3:String?,
    var currentMaterialWeight: Double?//出库重量
) : Parcelable {
    /**
     * Not a constructor property and never parcelled, so an object rebuilt by createFromParcel
     * always starts with an empty string here.
     */
    var info = ""


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(transferRecordsId)
        out.writeString(batchNum)
        out.writeString(serialNum)
        out.writeString(materialCode)
        out.writeString(materialName)
        out.writeString(materialWeight)
        // The boolean is stored as an int, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        out.writeInt(if (isCheck) 1 else 0)
        out.writeString(createTime)
        out.writeString(currentWeight)
        out.writeString(zjHg)
        out.writeString(rukuType)
        out.writeString(materialDensity)
        out.writeString(goGongXu)
        out.writeString(currentGongXu)
        out.writeString(position)
        out.writeString(cengshu)
        out.writeString(lnPostion)
        out.writeString(qiaotao)
        out.writeString(chukuType)
        out.writeString(xiadaoGongxu)
        out.writeString(gongwei)
        out.writeInt(printHeight)
        out.writeString(transfercreateTime)
        out.writeString(custom3)
        // Null marker followed by the value, if present
        val currentMaterialWeight = currentMaterialWeight
        if (currentMaterialWeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(currentMaterialWeight)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable machinery
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LogisticsListBean> =
            object : Parcelable.Creator<LogisticsListBean> {
                // Reads must mirror the write order exactly, because Parcel values are positional.
                // For example, a weight of 12.5 arrives as marker 1 followed by 12.5, while null
                // arrives as marker 0 with no double after it.
                override fun createFromParcel(parcel: Parcel): LogisticsListBean {
                    return LogisticsListBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<LogisticsListBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
