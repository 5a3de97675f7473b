/*
 * Models a list response with a code, a message and a list of entries. Each entry holds an image,
 * a company, a number, two status texts, an ad flag and a nested list of timestamped remarks. All
 * three levels implement Parcelable, so the whole tree can travel through an Intent or Bundle.
 * Each writeToParcel writes fields in the same order its Parcel constructor reads them. Nested
 * lists go out with writeTypedList and come back through createTypedArrayList using the inner
 * CREATOR.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

@SuppressWarnings({"all", "unused"})
public class OrderListBean implements Parcelable {


    /**
     * code : 0
     * msg : echo
     * data : [{"imgUrl":"lcfkomh82","company":"wvqgxbges","status_detail":"等待集","status_desc":"签收签收","list":[{"datetime":"pmwtf","remark":"fjkh"}],"isAd":true}]
     */

    private Integer code;
    private String msg;
    private List<DataDTO> data;


    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return "OrderListBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + (data!=null?data.toString():"null") +
                '}';
    }

    // One entry of data, parceled field by field together with its nested remark list.
    public static class DataDTO implements Parcelable {
        /**
         * imgUrl : lcfkomh82
         * company : wvqgxbges
         * status_detail : 等待集
         * status_desc : 签收签收
         * list : [{"datetime":"pmwtf","remark":"fjkh"}]
         * isAd : true
         */

        private String imgUrl;
        private String company;
        private String no;
        /**
         * These two are public and use underscore names, so they can be set directly as well as
         * through the camel-case accessors below.
         */
        public String status_detail;
        public String status_desc;
        private List<ListDTO> list;
        /**
         * Starts false, so an entry built without this value counts as not an ad.
         */
        private boolean isAd = false;


        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getStatusDetail() {
            return status_detail;
        }

        public void setStatusDetail(String status_detail) {
            this.status_detail = status_detail;
        }

        public String getStatusDesc() {
            return status_desc;
        }

        public void setStatusDesc(String status_desc) {
            this.status_desc = status_desc;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public boolean isAd() {
            return isAd;
        }

        public void setAd(boolean ad) {
            isAd = ad;
        }

        @NonNull
        @Override
        public String toString() {
            return "DataDTO{" +
                    "imgUrl='" + imgUrl  + '\'' +
                    ", company='" + company + '\'' +
                    ", isAd='" + isAd + '\'' +
                    ", no='" + no + '\'' +
                    ", statusDetail='" + status_detail + '\'' +
                    ", statusDesc='" + status_desc + '\'' +
                    ", list=" + (list!=null?list.toString():"null") +
                    '}';
        }

        /**
         * One timestamped remark; both fields are parceled as strings.
         */
        public static class ListDTO implements Parcelable {
            /**
             * datetime : pmwtf
             * remark : fjkh
             */

            private String datetime;
            private String remark;

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            @Override
            public String toString() {
                return "ListDTO{" +
                        "datetime='" + datetime + '\'' +
                        ", remark='" + remark + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Must match ListDTO(Parcel): datetime first, then remark.
                dest.writeString(this.datetime);
                dest.writeString(this.remark);
            }

            public ListDTO() {
            }

            public ListDTO(Parcel in) {
                this.datetime = in.readString();
                this.remark = in.readString();
            }

            /**
             * Used by createTypedArrayList in DataDTO(Parcel) to rebuild each element of list.
             */
            public static final Parcelable.Creator<ListDTO> CREATOR = new Parcelable.Creator<ListDTO>() {
                @Override
                public ListDTO createFromParcel(Parcel source) {
                    return new ListDTO(source);
                }

                @Override
                public ListDTO[] newArray(int size) {
                    return new ListDTO[size];
                }
            };
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The order imgUrl, company, no, status_detail, status_desc, list, isAd must match
            // DataDTO(Parcel) exactly. Changing the order on one side only shifts every later
            // read.
            parcel.writeString(this.imgUrl);
            parcel.writeString(this.company);
            parcel.writeString(this.no);
            parcel.writeString(this.status_detail);
            parcel.writeString(this.status_desc);
            // writeTypedList writes a count and then each element. A null list is written as count
            // -1, which createTypedArrayList reads back as null.
            parcel.writeTypedList(this.list);
            // The boolean is stored as 1 or 0; the reader treats any non-zero value as true.
            parcel.writeByte((byte) (this.isAd ? 1 : 0));
        }

        public DataDTO() {
        }

        public DataDTO(Parcel in) {
            this.imgUrl = in.readString();
            this.company = in.readString();
            this.no = in.readString();
            this.status_detail = in.readString();
            this.status_desc = in.readString();
            this.list = in.createTypedArrayList(ListDTO.CREATOR);
            this.isAd = in.readByte() != 0;
        }

        public static final Parcelable.Creator<DataDTO> CREATOR = new Parcelable.Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel source) {
                return new DataDTO(source);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A marker precedes code: 0 means null with no int after it, 1 means an int follows. For
        // example, code 0 writes marker 1 and then 0, while a null code writes only marker 0.
        if (this.code == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.code);
        }
        dest.writeString(this.msg);
        dest.writeTypedList(this.data);
    }

    public OrderListBean() {
    }

    public OrderListBean(Parcel in) {
        //读取Integer--判空即可
        if (in.readByte() == 0) {
            this.code = null;
        } else {
            // Read only when the marker was non-zero, which mirrors writeToParcel.
            this.code = in.readInt();
        }
        this.msg = in.readString();
        // Rebuilds the entries through DataDTO.CREATOR, which in turn reads each nested ListDTO.
        this.data = in.createTypedArrayList(DataDTO.CREATOR);
    }

    // Android uses this to unparcel the type; it passes the Parcel to the constructor above.
    public static final Parcelable.Creator<OrderListBean> CREATOR = new Parcelable.Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            return new OrderListBean[size];
        }
    };
}
