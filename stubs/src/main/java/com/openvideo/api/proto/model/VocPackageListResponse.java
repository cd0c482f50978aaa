/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.VocPackageListResponse, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds four repeated message lists as fields 1 to 4. Writing and size calculation skip null
 * arrays and null elements. For fields 1 and 2, parsing reads a run of consecutive same-tag
 * elements in one step, using getRepeatedFieldArrayLength to size the new array. For fields 3 and
 * 4, it appends one element per tag by copying the array one slot larger. equals and hashCode
 * compare only the first two lists.
 */
public final class VocPackageListResponse extends MessageNano {
    private static volatile VocPackageListResponse[] _emptyArray;

    public static VocPackageListResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocPackageListResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public PackResult[] myVocPackageList;
    public VocPackage[] dictList;

    public PackResult[] vocPackageList = PackResult.emptyArray();

    public PackInfo[] packUnitList = PackInfo.emptyArray();

    public VocPackageListResponse() {
        clear();
    }

    public VocPackageListResponse clear() {
        packUnitList = PackInfo.emptyArray();
        vocPackageList = PackResult.emptyArray();
        myVocPackageList = PackResult.emptyArray();
        dictList = VocPackage.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VocPackageListResponse)) {
            return false;
        }
        VocPackageListResponse other = (VocPackageListResponse) o;
        if (!InternalNano.equals(myVocPackageList, other.myVocPackageList)) {
            return false;
        }
        if (!InternalNano.equals(dictList, other.dictList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(myVocPackageList);
        result = 31 * result + InternalNano.hashCode(dictList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (myVocPackageList != null && myVocPackageList.length > 0) {
            for (int i = 0; i < myVocPackageList.length; i++) {
                PackResult element = myVocPackageList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (dictList != null && dictList.length > 0) {
            for (int i = 0; i < dictList.length; i++) {
                VocPackage element = dictList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (vocPackageList != null) {
            for (PackResult element : vocPackageList) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (packUnitList != null) {
            for (PackInfo element : packUnitList) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (myVocPackageList != null && myVocPackageList.length > 0) {
            for (int i = 0; i < myVocPackageList.length; i++) {
                PackResult element = myVocPackageList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (dictList != null && dictList.length > 0) {
            for (int i = 0; i < dictList.length; i++) {
                VocPackage element = dictList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (vocPackageList != null) {
            for (PackResult element : vocPackageList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (packUnitList != null) {
            for (PackInfo element : packUnitList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public VocPackageListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 34: {
                    PackInfo element = new PackInfo();
                    input.readMessage(element);
                    PackInfo[] grown = java.util.Arrays.copyOf(packUnitList, packUnitList.length + 1);
                    grown[grown.length - 1] = element;
                    packUnitList = grown;
                    break;
                }
                case 26: {
                    PackResult element = new PackResult();
                    input.readMessage(element);
                    PackResult[] grown = java.util.Arrays.copyOf(vocPackageList, vocPackageList.length + 1);
                    grown[grown.length - 1] = element;
                    vocPackageList = grown;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = myVocPackageList == null ? 0 : myVocPackageList.length;
                    PackResult[] newArray = new PackResult[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(myVocPackageList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PackResult();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new PackResult();
                    input.readMessage(newArray[i]);
                    myVocPackageList = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = dictList == null ? 0 : dictList.length;
                    VocPackage[] newArray = new VocPackage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(dictList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VocPackage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new VocPackage();
                    input.readMessage(newArray[i]);
                    dictList = newArray;
                    break;
                }
            }
        }
    }

    public static VocPackageListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VocPackageListResponse(), data);
    }

    public static VocPackageListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VocPackageListResponse().mergeFrom(input);
    }
}
