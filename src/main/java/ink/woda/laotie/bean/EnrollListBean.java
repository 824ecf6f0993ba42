/*
 * Maps one order record from JSON into nested beans: the top-level class holds an order id and
 * step plus one nested bean per stage (recruit, pre-check-in, dispatch, pickup flow, labor
 * handover, interview, work card), each mapped field by field. Every field carries @JsonProperty
 * with its capitalized key, and ignoreUnknown on each class lets extra payload keys pass without
 * error. Most getters carry @JsonIgnore because the name Jackson derives from them (e.g.
 * userOrderID) differs from the capitalized field key (UserOrderID). Ignoring them keeps a second
 * lower-camel property out of the mapping, so the fields alone carry the JSON.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 设置JSON部分字段映射
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EnrollListBean {

    @JsonProperty("UserOrderID")
    private int UserOrderID;
    @JsonProperty("OrderStep")
    private int OrderStep;
    /**
     * Each nested stage object stays null when its key is absent or null in the input, so code
     * reading through it, such as getRecruit().getSalaryInfo().getSubsidyAmount(), has to check
     * every level first.
     */
    @JsonProperty("Recruit")
    private RecruitBean Recruit;
    @JsonProperty("PreCheckin")
    private PreCheckinBean PreCheckin;
    @JsonProperty("DispatchOrder")
    private DispatchOrderBean DispatchOrder;
    @JsonProperty("DispatchOrderFlow")
    private DispatchOrderFlowBean DispatchOrderFlow;
    @JsonProperty("DistributeLabor")
    private DistributeLaborBean DistributeLabor;
    @JsonProperty("Interview")
    private InterviewBean Interview;
    @JsonProperty("WorkCard")
    private WorkCardBean WorkCard;

    //注解修饰的方法不参与序列化
    @JsonIgnore
    public int getUserOrderID() {
        return UserOrderID;
    }

    /**
     * The setter itself is unannotated, but it shares the ignored getter's derived name
     * userOrderID, so Jackson drops it together with that getter and fills UserOrderID through the
     * field instead; calling it from Java works normally.
     */
    public void setUserOrderID(int userOrderID) {
        UserOrderID = userOrderID;
    }

    @JsonIgnore
    public int getOrderStep() {
        return OrderStep;
    }

    /**
     * No setter in this file validates its argument, so any int, including negatives, is stored as
     * given.
     */
    public void setOrderStep(int orderStep) {
        OrderStep = orderStep;
    }

    @JsonIgnore
    public RecruitBean getRecruit() {
        return Recruit;
    }

    public void setRecruit(RecruitBean recruit) {
        Recruit = recruit;
    }

    @JsonIgnore
    public PreCheckinBean getPreCheckin() {
        return PreCheckin;
    }

    public void setPreCheckin(PreCheckinBean preCheckin) {
        PreCheckin = preCheckin;
    }

    @JsonIgnore
    public DispatchOrderBean getDispatchOrder() {
        return DispatchOrder;
    }

    public void setDispatchOrder(DispatchOrderBean dispatchOrder) {
        DispatchOrder = dispatchOrder;
    }

    @JsonIgnore
    public DispatchOrderFlowBean getDispatchOrderFlow() {
        return DispatchOrderFlow;
    }

    public void setDispatchOrderFlow(DispatchOrderFlowBean dispatchOrderFlow) {
        DispatchOrderFlow = dispatchOrderFlow;
    }

    @JsonIgnore
    public DistributeLaborBean getDistributeLabor() {
        return DistributeLabor;
    }

    public void setDistributeLabor(DistributeLaborBean distributeLabor) {
        DistributeLabor = distributeLabor;
    }

    @JsonIgnore
    public InterviewBean getInterview() {
        return Interview;
    }

    public void setInterview(InterviewBean interview) {
        Interview = interview;
    }

    @JsonIgnore
    public WorkCardBean getWorkCard() {
        return WorkCard;
    }

    public void setWorkCard(WorkCardBean workCard) {
        WorkCard = workCard;
    }

    /**
     * 招募信息
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RecruitBean {
        /**
         * RecruitID, PayType and SubsidyAmount follow the same rule as the outer ints: a missing
         * key leaves 0, which cannot be told apart from an explicit 0 in the payload.
         */
        @JsonProperty("RecruitID")
        private int RecruitID;
        @JsonProperty("RecruitName")
        private String RecruitName;
        @JsonProperty("PayType")
        private int PayType;
        @JsonProperty("SalaryInfo")
        private SalaryInfoBean SalaryInfo;

        @JsonIgnore
        public int getPayType() {
            return PayType;
        }

        public void setPayType(int payType) {
            PayType = payType;
        }

        @JsonIgnore
        public int getRecruitID() {
            return RecruitID;
        }

        public void setRecruitID(int recruitID) {
            RecruitID = recruitID;
        }

        @JsonIgnore
        public String getRecruitName() {
            return RecruitName;
        }

        public void setRecruitName(String recruitName) {
            RecruitName = recruitName;
        }

        @JsonIgnore
        public SalaryInfoBean getSalaryInfo() {
            return SalaryInfo;
        }

        public void setSalaryInfo(SalaryInfoBean salaryInfo) {
            SalaryInfo = salaryInfo;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SalaryInfoBean {
            /**
             * RecruitSalary keeps the salary as raw text, so ranges or units arrive unparsed,
             * while SubsidyAmount is bound as an int.
             */
            @JsonProperty("RecruitSalary")
            private String RecruitSalary;
            @JsonProperty("SubsidyAmount")
            private int SubsidyAmount;

            @JsonIgnore
            public String getRecruitSalary() {
                return RecruitSalary;
            }

            public void setRecruitSalary(String recruitSalary) {
                RecruitSalary = recruitSalary;
            }

            @JsonIgnore
            public int getSubsidyAmount() {
                return SubsidyAmount;
            }

            public void setSubsidyAmount(int subsidyAmount) {
                SubsidyAmount = subsidyAmount;
            }
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PreCheckinBean {
        /**
         * Time and address are kept as plain strings; nothing in this bean parses or checks their
         * format.
         */
        @JsonProperty("PreCheckinTime")
        private String PreCheckinTime;
        @JsonProperty("PreCheckinAddress")
        private String PreCheckinAddress;
        @JsonProperty("TitleType")
        private int TitleType;

        @JsonIgnore
        public String getPreCheckinAddress() {
            return PreCheckinAddress;
        }

        public void setPreCheckinAddress(String preCheckinAddress) {
            PreCheckinAddress = preCheckinAddress;
        }

        @JsonIgnore
        public String getPreCheckinTime() {
            return PreCheckinTime;
        }

        public void setPreCheckinTime(String preCheckinTime) {
            PreCheckinTime = preCheckinTime;
        }

        @JsonIgnore
        public int getTitleType() {
            return TitleType;
        }

        public void setTitleType(int titleType) {
            TitleType = titleType;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DispatchOrderBean {
        @JsonProperty("DispatchOrderID")
        private int DispatchOrderID;
        @JsonProperty("AAddr")
        private String AAddr;
        /**
         * CarryTime is held as a string like the other times in this file, and TogetherCount as an
         * int.
         */
        @JsonProperty("CarryTime")
        private String CarryTime;
        @JsonProperty("TogetherCount")
        private int TogetherCount;

        public int getDispatchOrderID() {
            return DispatchOrderID;
        }

        public void setDispatchOrderID(int dispatchOrderID) {
            DispatchOrderID = dispatchOrderID;
        }

        @JsonIgnore
        public String getAAddr() {
            return AAddr;
        }

        /**
         * The parameter has exactly the field's name, so the this. qualifier is required; without
         * it the assignment would only overwrite the parameter and leave the field unchanged.
         */
        public void setAAddr(String AAddr) {
            this.AAddr = AAddr;
        }

        @JsonIgnore
        public String getCarryTime() {
            return CarryTime;
        }

        public void setCarryTime(String carryTime) {
            CarryTime = carryTime;
        }

        @JsonIgnore
        public int getTogetherCount() {
            return TogetherCount;
        }

        public void setTogetherCount(int togetherCount) {
            TogetherCount = togetherCount;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DispatchOrderFlowBean {
        @JsonProperty("PickupMode")
        private int PickupMode;
        /**
         * Driver is another nested object, null when the flow in the input has no Driver key.
         */
        @JsonProperty("Driver")
        private DriverBean Driver;

        @JsonIgnore
        public DriverBean getDriver() {
            return Driver;
        }

        public void setDriver(DriverBean driver) {
            Driver = driver;
        }

        @JsonIgnore
        public int getPickupMode() {
            return PickupMode;
        }

        public void setPickupMode(int pickupMode) {
            PickupMode = pickupMode;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DriverBean {
            /**
             * Driver contact and vehicle data are all strings except DriverID and DispatchStatus,
             * which bind as ints.
             */
            @JsonProperty("DriverID")
            private int DriverID;
            @JsonProperty("DispatchStatus")
            private int DispatchStatus;
            @JsonProperty("Mobile")
            private String Mobile;
            @JsonProperty("Name")
            private String Name;
            @JsonProperty("VehicleColor")
            private String VehicleColor;
            @JsonProperty("VehiclePlate")
            private String VehiclePlate;
            @JsonProperty("VehicleType")
            private String VehicleType;

            public int getDriverID() {
                return DriverID;
            }

            public void setDriverID(int driverID) {
                DriverID = driverID;
            }

            @JsonIgnore
            public int getDispatchStatus() {
                return DispatchStatus;
            }

            public void setDispatchStatus(int dispatchStatus) {
                DispatchStatus = dispatchStatus;
            }

            @JsonIgnore
            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String mobile) {
                Mobile = mobile;
            }

            @JsonIgnore
            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            @JsonIgnore
            public String getVehicleColor() {
                return VehicleColor;
            }

            public void setVehicleColor(String vehicleColor) {
                VehicleColor = vehicleColor;
            }

            @JsonIgnore
            public String getVehiclePlate() {
                return VehiclePlate;
            }

            public void setVehiclePlate(String vehiclePlate) {
                VehiclePlate = vehiclePlate;
            }

            @JsonIgnore
            public String getVehicleType() {
                return VehicleType;
            }

            public void setVehicleType(String vehicleType) {
                VehicleType = vehicleType;
            }
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DistributeLaborBean {
        @JsonProperty("GatherDepartID")
        private int GatherDepartID;
        @JsonProperty("LaborID")
        private int LaborID;
        /**
         * DepartTime is raw text; LaborMan and LaborManMobile hold the handover contact as
         * strings.
         */
        @JsonProperty("DepartTime")
        private String DepartTime;
        @JsonProperty("LaborMan")
        private String LaborMan;
        @JsonProperty("LaborManMobile")
        private String LaborManMobile;

        /**
         * Same as getDispatchOrderID: not ignored, so gatherDepartID is exposed in addition to
         * GatherDepartID.
         */
        public int getGatherDepartID() {
            return GatherDepartID;
        }

        public void setGatherDepartID(int gatherDepartID) {
            GatherDepartID = gatherDepartID;
        }

        @JsonIgnore
        public int getLaborID() {
            return LaborID;
        }

        public void setLaborID(int laborID) {
            LaborID = laborID;
        }

        @JsonIgnore
        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String departTime) {
            DepartTime = departTime;
        }

        @JsonIgnore
        public String getLaborMan() {
            return LaborMan;
        }

        public void setLaborMan(String laborMan) {
            LaborMan = laborMan;
        }

        @JsonIgnore
        public String getLaborManMobile() {
            return LaborManMobile;
        }

        public void setLaborManMobile(String laborManMobile) {
            LaborManMobile = laborManMobile;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InterviewBean {
        @JsonProperty("InterviewID")
        private int InterviewID;
        /**
         * UserInterviewStatus and StatusSource are int codes copied as-is from the payload.
         */
        @JsonProperty("UserInterviewStatus")
        private int UserInterviewStatus;
        @JsonProperty("StatusSource")
        private int StatusSource;  //状态来源

        @JsonIgnore
        public int getInterviewID() {
            return InterviewID;
        }

        public void setInterviewID(int interviewID) {
            InterviewID = interviewID;
        }

        @JsonIgnore
        public int getStatusSource() {
            return StatusSource;
        }

        public void setStatusSource(int statusSource) {
            StatusSource = statusSource;
        }

        @JsonIgnore
        public int getUserInterviewStatus() {
            return UserInterviewStatus;
        }

        public void setUserInterviewStatus(int userInterviewStatus) {
            UserInterviewStatus = userInterviewStatus;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WorkCardBean {

        @JsonProperty("AuditStatus")
        private int AuditStatus;
        /**
         * WCAuditFailReason binds as an int rather than as text.
         */
        @JsonProperty("WCAuditFailReason")
        private int WCAuditFailReason;

        public int getWCAuditFailReason() {
            return WCAuditFailReason;
        }

        /**
         * The parameter shadows the field, hence this.; the AuditStatus setter needs no qualifier
         * because its parameter is lower camel.
         */
        public void setWCAuditFailReason(int WCAuditFailReason) {
            this.WCAuditFailReason = WCAuditFailReason;
        }

        @JsonIgnore
        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            AuditStatus = auditStatus;
        }
    }
}
