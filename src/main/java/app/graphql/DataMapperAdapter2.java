package app.graphql;

import app.graphql.F2.a.f.p;

/**
 * Lets the Data mapper's nested field be read by its dataFieldMapper.
 */
class DataMapperAdapter2 implements p.d_2 {

    final GetUserReminderByIdQuery.Data.DataResponseMapper owner;

    DataMapperAdapter2(GetUserReminderByIdQuery.Data.DataResponseMapper dataResponseMapper) {
        this.owner = dataResponseMapper;
    }

    @Override
    public Object a(p responseReader) {
        return owner.dataFieldMapper.a(responseReader);
    }

}
